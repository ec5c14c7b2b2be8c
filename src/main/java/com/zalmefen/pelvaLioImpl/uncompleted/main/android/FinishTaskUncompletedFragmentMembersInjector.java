/*
 * Injects a FinishTaskUncompletedController, fetched from its provider, into a
 * FinishTaskUncompletedFragment's controller field.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.android;

import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinishTaskUncompletedFragmentMembersInjector implements MembersInjector<FinishTaskUncompletedFragment> {
  private final Provider<FinishTaskUncompletedController> controllerProvider;

  public FinishTaskUncompletedFragmentMembersInjector(Provider<FinishTaskUncompletedController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(FinishTaskUncompletedFragment instance) {
    // Fetches at call time, so a provider that fails throws only here, leaving the fragment's
    // previous controller in place.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(FinishTaskUncompletedFragment instance,
      FinishTaskUncompletedController controller) {
    instance.controller = controller;
  }
}
