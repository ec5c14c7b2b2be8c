package com.zalmefen.myTasksImpl.pages.executor.android;

import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksController;

import ds0.a_2;

public final class ExecutorTasksFragmentMembersInjector implements a_2<ExecutorTasksFragment> {
  /**
   * Plain field assignment with no null check. The controller field must remain visible to this
   * package.
   */
  public static void injectController(ExecutorTasksFragment instance,
      ExecutorTasksController controller) {
    instance.controller = controller;
  }
}
