/*
 * Sets two fields on a TaskCreationSuccessFragment for Dagger: a
 * TaskCreationSuccessPresenterFactory and a TaskCreationSuccessController, each taken from its own
 * Provider. injectMembers runs both static setters, either of which may also be called on its own.
 */
package com.zalmefen.taskCreationSuccessImpl.android;

import com.zalmefen.taskCreationSuccessImpl.presentation.TaskCreationSuccessController;

import dagger.MembersInjector;
import dagger.internal.Provider;

import di.taskcreationsuccess.TaskCreationSuccessPresenterFactory;

public final class TaskCreationSuccessFragmentMembersInjector implements MembersInjector<TaskCreationSuccessFragment> {
  private final Provider<TaskCreationSuccessPresenterFactory> helperProvider;

  private final Provider<TaskCreationSuccessController> controllerProvider;

  public TaskCreationSuccessFragmentMembersInjector(Provider<TaskCreationSuccessPresenterFactory> helperProvider,
      Provider<TaskCreationSuccessController> controllerProvider) {
    this.helperProvider = helperProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(TaskCreationSuccessFragment instance) {
    // The presenter factory is set before the controller, and both are drawn anew from their
    // providers on each injection.
    injectHelper(instance, helperProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(TaskCreationSuccessFragment fragment, TaskCreationSuccessController controller) {
    fragment.controller = controller;
  }

  /**
   * Called helper in this class, but the value lands in the fragment's presenterFactory field.
   */
  public static void injectHelper(TaskCreationSuccessFragment fragment, TaskCreationSuccessPresenterFactory helper) {
    fragment.presenterFactory = helper;
  }
}
