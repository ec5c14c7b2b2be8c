/*
 * Member injector for ChooseSbrExecutorFragment that asks its provider for a controller on every
 * injectMembers call and stores it through the static injectController.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.android;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseSbrExecutorFragmentInjector implements MembersInjector<ChooseSbrExecutorFragment> {
  /**
   * Set once in the constructor and never reassigned.
   */
  private final Provider<ChooseSbrExecutorController> controllerProvider;

  public ChooseSbrExecutorFragmentInjector(Provider<ChooseSbrExecutorController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ChooseSbrExecutorFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ChooseSbrExecutorFragment instance,
      ChooseSbrExecutorController controller) {
    // No null check is made, so a null controller is kept.
    instance.controller = controller;
  }
}
