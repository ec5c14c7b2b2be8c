/*
 * Creates a TasksSubcategoriesPresenter bound to the given TasksSubcategoriesFragment.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation

import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.android.TasksSubcategoriesFragment

interface TasksSubcategoriesPresenterFactory {
    fun create(fragment: TasksSubcategoriesFragment): TasksSubcategoriesPresenter
}
