/*
 * Injects a LauncherController into a LauncherFragment. create wraps the provider in a new
 * injector, and each injectMembers call asks the provider once and writes the value into the
 * controller field through the static setter.
 */
package com.zalmefen.launcherImpl.android;

import com.zalmefen.launcherImpl.presentation.LauncherController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LauncherFragmentInjector implements MembersInjector<LauncherFragment> {
  /**
   * Typed with dagger.internal.Provider, unlike the javax.inject.Provider used by several other
   * injectors in this document.
   */
  private final Provider<LauncherController> controllerProvider;

  public LauncherFragmentInjector(Provider<LauncherController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<LauncherFragment> create(
      Provider<LauncherController> controllerProvider) {
    return new LauncherFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(LauncherFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(LauncherFragment instance, LauncherController controller) {
    instance.controller = controller;
  }
}
