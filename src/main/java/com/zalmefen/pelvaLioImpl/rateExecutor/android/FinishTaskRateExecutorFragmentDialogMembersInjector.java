/*
 * Supplies a FinishTaskRateExecutorFragmentDialog with the FinishTaskRateExecutorController
 * returned by its provider, through a direct field write.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.android;

import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorController;

import dagger.MembersInjector;

public final class FinishTaskRateExecutorFragmentDialogMembersInjector implements MembersInjector<FinishTaskRateExecutorFragmentDialog> {
  /**
   * Spelled as javax.inject.Provider in full, because no Provider type is imported in this file.
   */
  private final javax.inject.Provider<FinishTaskRateExecutorController> controllerProvider;

  public FinishTaskRateExecutorFragmentDialogMembersInjector(javax.inject.Provider<FinishTaskRateExecutorController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(FinishTaskRateExecutorFragmentDialog instance) {
    // One get() per call; injecting the same dialog twice overwrites the first controller.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(FinishTaskRateExecutorFragmentDialog instance,
      FinishTaskRateExecutorController controller) {
    instance.controller = controller;
  }
}
