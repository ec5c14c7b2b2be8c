/*
 * Writes a CategoriesController straight into a CategoriesFragment's controller field; a later
 * call replaces the earlier value, and the argument is stored as given without any check.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.categories.android;

import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesController;

import injection.Injector;

public final class CategoriesFragmentMembersInjector implements Injector<CategoriesFragment> {
    public static void injectController(CategoriesFragment categoriesFragment, CategoriesController categoriesController) {
        categoriesFragment.controller = categoriesController;
    }
}
