package com.zalmefen.tasksListImpl.android;

import com.zalmefen.tasksListImpl.presentation.TasksListController;

import injection.MembersInjector;

public final class TasksListFragmentMembersInjector implements MembersInjector<TasksListFragment> {

  /**
   * Assigns the controller field directly; repeated calls keep the latest value.
   */
  public static void injectController(TasksListFragment fragment, TasksListController controller) {
    fragment.controller = controller;
  }
}
