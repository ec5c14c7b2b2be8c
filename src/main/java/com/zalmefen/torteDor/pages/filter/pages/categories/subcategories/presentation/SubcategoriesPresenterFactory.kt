/*
 * Declares how a SubcategoriesPresenter is built for a given SubcategoriesFragment; internal, so
 * visible only within this module.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation

import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.android.SubcategoriesFragment

internal interface SubcategoriesPresenterFactory {

    fun create(fragment: SubcategoriesFragment): SubcategoriesPresenter

}
