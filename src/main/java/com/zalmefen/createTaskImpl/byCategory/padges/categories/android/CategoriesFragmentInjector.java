package com.zalmefen.createTaskImpl.byCategory.padges.categories.android;

import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesController;

import ds0.a_2;

public final class CategoriesFragmentInjector implements a_2<CategoriesFragment> {
  public static void injectController(CategoriesFragment instance, CategoriesController controller) {
    // Sets the controller field as passed, without null checks.
    instance.controller = controller;
  }
}
