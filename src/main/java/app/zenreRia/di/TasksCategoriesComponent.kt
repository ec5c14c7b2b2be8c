package app.zenreRia.di

import com.zalmefen.zenreRiaSettingsImpl.pages.categories.android.TasksCategoriesFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesPresenterFactory

/**
 * Categories page graph, a child of the subscription settings graph.
 */
interface TasksCategoriesComponent {

    val presenterFactory: TasksCategoriesPresenterFactory

    fun inject(fragment: TasksCategoriesFragment)
}
