/*
 * Creates a SubcategoriesPresenter bound to the SubcategoriesFragment passed to create.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation

import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android.SubcategoriesFragment

interface SubcategoriesPresenterFactory {

    fun create(
            fragment: SubcategoriesFragment
    ): SubcategoriesPresenter
}
