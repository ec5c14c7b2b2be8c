/*
 * Assigns a given TasksCategoriesController to the fragment's controller field; the caller must
 * already hold the controller.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.categories.android;

import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesController;


public final class TasksCategoriesFragmentMembersInjector {

  public static void injectController(TasksCategoriesFragment fragment, TasksCategoriesController controller) {
    fragment.controller = controller;
  }
}
