/*
 * Supplies a TormeBexFragment with the TormeBexController its provider yields, by direct field
 * assignment.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinishingByCreatorTormeBexFragmentMembersInjector implements MembersInjector<TormeBexFragment> {
    private final Provider<TormeBexController> controllerProvider;

    public FinishingByCreatorTormeBexFragmentMembersInjector(Provider<TormeBexController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(TormeBexFragment instance) {
        injectController(instance, controllerProvider.get());
    }

  /**
   * Writes the field with no check, so passing null leaves controller null even if it was set
   * before; the instance must not be null.
   */
  public static void injectController(TormeBexFragment instance, TormeBexController controller) {
    instance.controller = controller;
  }
}
