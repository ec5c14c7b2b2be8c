/*
 * Lets the dependency graph set a TorbeNoFragment's controller. injectMembers pulls a controller
 * from the provider on each call and hands it to the static injectController.
 * DaggerTorbeNoComponent also calls injectController directly with its per-graph controller.
 */
package com.zalmefen.torbeNoImpl.torbeNo.android;

import com.zalmefen.torbeNoImpl.torbeNo.presentation.TorbeNoController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the fragment's controller through its (protected) setter, reachable from this package.
 */
public final class TorbeNoFragmentMembersInjector implements MembersInjector<TorbeNoFragment> {
  private final Provider<TorbeNoController> controllerProvider;

  public TorbeNoFragmentMembersInjector(Provider<TorbeNoController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(TorbeNoFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(TorbeNoFragment instance, TorbeNoController controller) {
    instance.setController(controller);
  }
}
