/*
 * Sets the controller field of a GardeTiaFragment: injectMembers() resolves the GardeTiaController
 * provider on each call and passes the result to injectController().
 */
package com.zalmefen.myTasksImpl.pages.customer.android;

import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GardeTiaFragmentMembersInjector implements MembersInjector<GardeTiaFragment> {
  private final Provider<GardeTiaController> controllerProvider;

  public GardeTiaFragmentMembersInjector(Provider<GardeTiaController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(GardeTiaFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Usable without a provider. It overwrites any controller already set, and the field must be
   * reachable from this package.
   */
  public static void injectController(GardeTiaFragment instance,
      GardeTiaController controller) {
    instance.controller = controller;
  }
}
