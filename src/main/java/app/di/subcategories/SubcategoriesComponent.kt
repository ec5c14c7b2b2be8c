/*
 * Dependency contract for the subcategories screen: it supplies the presenter factory and injects
 * dependencies into a SubcategoriesFragment.
 */
package app.di.subcategories

import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.android.SubcategoriesFragment
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesPresenterFactory

internal interface SubcategoriesComponent {

  fun getPresenterFactory(): SubcategoriesPresenterFactory

  fun inject(fragment: SubcategoriesFragment)
}
