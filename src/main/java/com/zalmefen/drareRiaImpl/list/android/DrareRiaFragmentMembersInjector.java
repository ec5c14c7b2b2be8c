/*
 * Fills a DrareRiaFragment's controller field. The injector holds a provider of
 * DrareRiaController, and injectMembers passes one value from it to the static injectController.
 */
package com.zalmefen.drareRiaImpl.list.android;

import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DrareRiaFragmentMembersInjector implements MembersInjector<DrareRiaFragment> {
  private final Provider<DrareRiaController> controllerProvider;

  public DrareRiaFragmentMembersInjector(Provider<DrareRiaController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(DrareRiaFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * The write is a plain field assignment with no null check. Calling it again replaces the
   * controller set earlier.
   */
  public static void injectController(DrareRiaFragment instance,
          DrareRiaController injectController) {
    instance.controller = injectController;
  }
}
