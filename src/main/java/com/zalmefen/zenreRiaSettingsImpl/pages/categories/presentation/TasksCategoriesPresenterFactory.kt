/*
 * Builds a TasksCategoriesPresenter for a given TasksCategoriesFragment.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation

import com.zalmefen.zenreRiaSettingsImpl.pages.categories.android.TasksCategoriesFragment

interface TasksCategoriesPresenterFactory {
    fun create(view: TasksCategoriesFragment): TasksCategoriesPresenter
}
