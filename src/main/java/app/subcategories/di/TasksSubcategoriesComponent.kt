/*
 * Declares the tasks-subcategories screen's dependency graph, which injects the fragment and
 * exposes the factory that builds its presenter.
 */
package app.subcategories.di

import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.android.TasksSubcategoriesFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesPresenterFactory

interface TasksSubcategoriesComponent {
    fun inject(fragment: TasksSubcategoriesFragment)

    fun getPresenterFactory(): TasksSubcategoriesPresenterFactory
}
