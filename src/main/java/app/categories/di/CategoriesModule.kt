/*
 * Creates the filter categories page's objects: the select-all interactor, the reducer, the
 * controller and a presenter factory. The Job given at construction is joined to the dispatcher in
 * every controller's coroutine context.
 */
package app.categories.di

import app.repositories.contracts.CategoryRepository
import app.repositories.contracts.CurrencyRepository
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.android.CategoriesFragment
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.CategoriesReducer
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.SelectAllCategories
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesController
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesPresenter
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesPresenterFactory
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler
import kotlinx.coroutines.Job

/**
 * The filter's categories page, written from its generated factories' calls.
 */
internal class CategoriesModule(
    private val job: Job
) {

    fun createSelectAllCategories(dataLocker: DataLocker, settingsRepository: CurrencyRepository) =
        SelectAllCategories(dataLocker, settingsRepository)

    fun createReducer(
        dataLocker: DataLocker,
        categoryRepository: CategoryRepository,
        settingsRepository: CurrencyRepository
    ) = CategoriesReducer(dataLocker, categoryRepository, settingsRepository)

    /**
     * dispatcher + job makes a context whose Job is the module's job, so coroutines started in
     * that context become children of it and are cancelled with it. Each call makes a new
     * controller.
     */
    fun createController(
        dependencies: BaseControllerDependencies,
        requestHandler: TaskFilterRequestHandler,
        selectAllCategories: SelectAllCategories,
        dispatcher: CachedThreadPoolDispatcher,
        reducer: CategoriesReducer
    ) = CategoriesController(dependencies, dispatcher + job, reducer, requestHandler, selectAllCategories)

    /**
     * The returned factory captures resourceProvider and reducer, so every presenter it creates
     * shares those two objects. create passes the fragment in two parameter positions.
     */
    fun createPresenterFactory(
        resourceProvider: ResourceProvider,
        reducer: CategoriesReducer
    ): CategoriesPresenterFactory = object : CategoriesPresenterFactory {
        override fun create(fragment: CategoriesFragment) =
            CategoriesPresenter(fragment, reducer, fragment, resourceProvider)
    }
}
