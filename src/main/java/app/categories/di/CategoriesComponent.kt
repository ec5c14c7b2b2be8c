package app.categories.di

import com.zalmefen.torteDor.pages.filter.pages.categories.categories.android.CategoriesFragment
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesPresenterFactory

/**
 * The filter's categories page graph, a child of TaskFilterComponent.
 */
internal interface CategoriesComponent {

    val presenterFactory: CategoriesPresenterFactory

    fun inject(fragment: CategoriesFragment)
}
