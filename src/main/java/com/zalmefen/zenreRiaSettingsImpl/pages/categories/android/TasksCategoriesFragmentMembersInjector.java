package com.zalmefen.zenreRiaSettingsImpl.pages.categories.android;

import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesController;

import injection.MembersInjector;

public final class TasksCategoriesFragmentMembersInjector implements MembersInjector<TasksCategoriesFragment> {

  /**
   * Direct write to the fragment's controller field, which must stay reachable from this package.
   */
  public static void injectController(TasksCategoriesFragment fragment, TasksCategoriesController controller) {
    fragment.controller = controller;
  }
}
