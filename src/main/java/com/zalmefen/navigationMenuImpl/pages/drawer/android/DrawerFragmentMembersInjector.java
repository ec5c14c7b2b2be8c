/*
 * Injects a DrawerController into a DrawerFragment. create() wraps the provider behind the
 * MembersInjector interface, and each injectMembers() call resolves it and hands the result to
 * injectController().
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.android;

import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DrawerFragmentMembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<DrawerController> controllerProvider;

  /**
   * Private, so instances come only from create().
   */
  private DrawerFragmentMembersInjector(Provider<DrawerController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers() on the result.
   */
  public static MembersInjector<DrawerFragment> create(Provider<DrawerController> controllerProvider) {
    return new DrawerFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(DrawerFragment instance, DrawerController controller) {
    instance.controller = controller;
  }
}
