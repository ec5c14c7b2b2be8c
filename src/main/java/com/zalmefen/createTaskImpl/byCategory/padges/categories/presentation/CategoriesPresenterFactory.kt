/*
 * Declares how a CategoriesPresenter is created for a given CategoriesFragment.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation

import com.zalmefen.createTaskImpl.byCategory.padges.categories.android.CategoriesFragment

public interface CategoriesPresenterFactory {

  fun create(fragment: CategoriesFragment): CategoriesPresenter

}
