/*
 * Assigns a DalteLioController from its provider to the controller field of this package's
 * DalteLioFragment.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android;

import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelroLioDalteLioFragmentMembersInjector implements MembersInjector<DalteLioFragment> {
  private final Provider<DalteLioController> controllerProvider;

  public SelroLioDalteLioFragmentMembersInjector(Provider<DalteLioController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(DalteLioFragment instance) {
    // A new get() happens on every injection, so repeated injection of one fragment replaces the
    // previous controller.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(DalteLioFragment instance,
      DalteLioController controller) {
    instance.controller = controller;
  }
}
