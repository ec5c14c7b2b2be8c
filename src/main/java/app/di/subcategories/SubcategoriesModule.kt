/*
 * Builds the subcategories screen's objects for one category: the reducer, three selection
 * interactors, the controller and the presenter factory. The categoryId given to the module is
 * passed into the reducer and every interactor, and the module's job is joined to the IO
 * dispatcher to form the controller's coroutine context.
 */
package app.di.subcategories

import app.repositories.contracts.CategoryRepository
import app.repositories.contracts.CurrencyRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.android.SubcategoriesFragment
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ClearAllSubcategories
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SelectAllSubcategories
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SubcategoriesReducer
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ToggleSubcategory
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesController
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesPresenter
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesPresenterFactory
import kotlinx.coroutines.Job

/**
 * job bounds the controller's coroutine work; categoryId selects the category that every object
 * built here acts on.
 */
internal class SubcategoriesModule(
  private val job: Job,
  private val categoryId: Long
) {

  fun provideSubcategoriesReducer(
    dataLocker: DataLocker,
    settingsRepository: CurrencyRepository,
    categoriesRepository: CategoryRepository
  ): SubcategoriesReducer =
    SubcategoriesReducer(categoryId, dataLocker, settingsRepository, categoriesRepository)

  fun providePresenterFactory(
    reducer: SubcategoriesReducer
  ): SubcategoriesPresenterFactory =
    object : SubcategoriesPresenterFactory {
      override fun create(fragment: SubcategoriesFragment): SubcategoriesPresenter {
        // The fragment is passed as both the first and the third argument, with the reducer
        // between them.
        return SubcategoriesPresenter(fragment, reducer, fragment)
      }
    }

  /**
   * The parameter order differs from the constructor's: settingsRepository goes before
   * categoriesRepository there, and categoryId goes last, unlike the reducer, where it comes
   * first.
   */
  fun provideSelectAllSubcategories(
    dataLocker: DataLocker,
    categoriesRepository: CategoryRepository,
    settingsRepository: CurrencyRepository
  ): SelectAllSubcategories =
    SelectAllSubcategories(dataLocker, settingsRepository, categoriesRepository, categoryId)

  fun provideController(
    baseControllerDependencies: BaseControllerDependencies,
    toggleSubcategory: ToggleSubcategory,
    clearAllSubcategories: ClearAllSubcategories,
    selectAllSubcategories: SelectAllSubcategories,
    applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
    reducer: SubcategoriesReducer
  ): SubcategoriesController =
    SubcategoriesController(
      baseControllerDependencies,
      applicationIoCoroutineDispatcher + job,
      reducer,
      toggleSubcategory,
      selectAllSubcategories,
      clearAllSubcategories
    )

  /**
   * Clearing and toggling take no CategoryRepository, unlike selecting all, but each still gets
   * the module's categoryId.
   */
  fun provideClearAllSubcategories(
    dataLocker: DataLocker,
    settingsRepository: CurrencyRepository
  ): ClearAllSubcategories =
    ClearAllSubcategories(dataLocker, settingsRepository, categoryId)

  fun provideToggleSubcategory(
    dataLocker: DataLocker,
    settingsRepository: CurrencyRepository
  ): ToggleSubcategory =
    ToggleSubcategory(dataLocker, settingsRepository, categoryId)
}
