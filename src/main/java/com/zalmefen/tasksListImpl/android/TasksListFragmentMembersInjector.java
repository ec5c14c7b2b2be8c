/*
 * Fills a TasksListFragment's controller field for Dagger. injectMembers gets one controller from
 * the provider and passes it to the static injectController.
 */
package com.zalmefen.tasksListImpl.android;

import com.zalmefen.tasksListImpl.presentation.TasksListController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TasksListFragmentMembersInjector implements MembersInjector<TasksListFragment> {
  private final Provider<TasksListController> controllerProvider;

  public TasksListFragmentMembersInjector(Provider<TasksListController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(TasksListFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(TasksListFragment fragment, TasksListController controller) {
    // Direct field write; the field must remain reachable from this package.
    fragment.controller = controller;
  }
}
