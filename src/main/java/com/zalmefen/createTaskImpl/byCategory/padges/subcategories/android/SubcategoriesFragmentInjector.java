package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android;

import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesController;

import ds0.a_2;

public final class SubcategoriesFragmentInjector implements a_2<SubcategoriesFragment> {
  public static void injectController(SubcategoriesFragment instance,
      SubcategoriesController controller) {
    // Each call replaces the fragment's controller; the last one wins.
    instance.controller = controller;
  }
}
