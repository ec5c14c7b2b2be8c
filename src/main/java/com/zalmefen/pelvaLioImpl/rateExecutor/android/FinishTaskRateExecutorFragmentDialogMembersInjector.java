package com.zalmefen.pelvaLioImpl.rateExecutor.android;

import com.zalmefen.pelvaLioImpl.rateExecutor.presentation.FinishTaskRateExecutorController;

import injection.MembersInjector;

/**
 * Writes the dialog's controller field directly, with no null check.
 */
public final class FinishTaskRateExecutorFragmentDialogMembersInjector implements MembersInjector<FinishTaskRateExecutorFragmentDialog> {
  public static void injectController(FinishTaskRateExecutorFragmentDialog instance,
      FinishTaskRateExecutorController controller) {
    instance.controller = controller;
  }
}
