package com.zalmefen.taskCreationSuccessImpl.android;

import com.zalmefen.taskCreationSuccessImpl.presentation.TaskCreationSuccessController;

import injection.MembersInjector;

import di.taskcreationsuccess.TaskCreationSuccessPresenterFactory;

public final class TaskCreationSuccessFragmentMembersInjector implements MembersInjector<TaskCreationSuccessFragment> {

  /**
   * Direct field write; a null controller is stored as given.
   */
  public static void injectController(TaskCreationSuccessFragment fragment, TaskCreationSuccessController controller) {
    fragment.controller = controller;
  }

  /**
   * The helper argument is stored in presenterFactory, not in a field named helper.
   */
  public static void injectHelper(TaskCreationSuccessFragment fragment, TaskCreationSuccessPresenterFactory helper) {
    fragment.presenterFactory = helper;
  }
}
