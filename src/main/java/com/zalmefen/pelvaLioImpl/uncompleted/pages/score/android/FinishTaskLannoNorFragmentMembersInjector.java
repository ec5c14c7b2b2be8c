/*
 * Sets a FinishTaskLannoNorFragment's controller to the FinishTaskLannoNorController obtained from
 * its provider.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android;

import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinishTaskLannoNorFragmentMembersInjector implements MembersInjector<FinishTaskLannoNorFragment> {
  private final Provider<FinishTaskLannoNorController> controllerProvider;

  public FinishTaskLannoNorFragmentMembersInjector(Provider<FinishTaskLannoNorController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(FinishTaskLannoNorFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Plain field write that can be used outside injectMembers; a null instance throws
   * NullPointerException, and a null controller is kept as given.
   */
  public static void injectController(FinishTaskLannoNorFragment instance,
      FinishTaskLannoNorController controller) {
    instance.controller = controller;
  }
}
