/*
 * Injects an ExecutorTasksController into an ExecutorTasksFragment. The public constructor keeps
 * the provider, and each injectMembers() call resolves it and assigns the result through
 * injectController().
 */
package com.zalmefen.myTasksImpl.pages.executor.android;

import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExecutorTasksFragmentMembersInjector implements MembersInjector<ExecutorTasksFragment> {
  private final Provider<ExecutorTasksController> controllerProvider;

  public ExecutorTasksFragmentMembersInjector(Provider<ExecutorTasksController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ExecutorTasksFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null controller is stored as is.
   */
  public static void injectController(ExecutorTasksFragment instance,
      ExecutorTasksController controller) {
    instance.controller = controller;
  }
}
