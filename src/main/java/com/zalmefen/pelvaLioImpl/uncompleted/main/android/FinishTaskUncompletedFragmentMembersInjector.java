package com.zalmefen.pelvaLioImpl.uncompleted.main.android;

import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedController;

import injection.MembersInjector;

/**
 * Assigns controller directly, and a later call overwrites an earlier one.
 */
public final class FinishTaskUncompletedFragmentMembersInjector implements MembersInjector<FinishTaskUncompletedFragment> {
  public static void injectController(FinishTaskUncompletedFragment instance,
      FinishTaskUncompletedController controller) {
    instance.controller = controller;
  }
}
