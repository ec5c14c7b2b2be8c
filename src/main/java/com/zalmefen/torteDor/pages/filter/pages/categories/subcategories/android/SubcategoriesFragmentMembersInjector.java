/*
 * Fills the controller field of a SubcategoriesFragment with the given SubcategoriesController;
 * the method is static, so it needs no injector instance and works on whichever fragment is passed
 * in.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.android;

import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesController;

import injection.Injector;

public final class SubcategoriesFragmentMembersInjector implements Injector<SubcategoriesFragment> {
    public static void injectController(SubcategoriesFragment subcategoriesFragment, SubcategoriesController subcategoriesController) {
        subcategoriesFragment.controller = subcategoriesController;
    }
}
