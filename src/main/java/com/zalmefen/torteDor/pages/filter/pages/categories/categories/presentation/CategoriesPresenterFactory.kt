/*
 * Builds a CategoriesPresenter for the given CategoriesFragment; implementations decide how its
 * parts are obtained.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation

import com.zalmefen.torteDor.pages.filter.pages.categories.categories.android.CategoriesFragment

internal interface CategoriesPresenterFactory {

    fun create(fragment: CategoriesFragment): CategoriesPresenter
}
