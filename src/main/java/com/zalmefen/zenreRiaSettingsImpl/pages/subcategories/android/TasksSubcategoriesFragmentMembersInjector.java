/*
 * Assigns a given TasksSubcategoriesController to the fragment's controller field; the caller must
 * already hold that controller.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.android;

import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesController;


public final class TasksSubcategoriesFragmentMembersInjector {

  public static void injectController(TasksSubcategoriesFragment fragment, TasksSubcategoriesController controller) {
    fragment.controller = controller;
  }
}
