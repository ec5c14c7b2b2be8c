/*
 * Builds the categories page's reducer, controller and presenter factory. The reducer is the
 * argument the other two methods take, so it reaches the controller as its updater and reaches
 * every presenter. The presenter factory closes over one reducer and one ResourceProvider and
 * hands that same pair to each presenter it creates.
 */
package app.zenreRia.di

import app.filters.RegionRepository
import app.filters.TaskCategoryRepository
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.android.TasksCategoriesFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.interactors.TasksCategoriesEditorReducer
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesController
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesPresenter
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesPresenterFactory
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import kotlinx.coroutines.Job

/**
 * Categories page module; [scope] bounds the controller's coroutines.
 */
class TasksCategoriesModule(private val scope: Job) {

    fun provideTasksCategoriesEditorReducer(
        dataLocker: DataLocker,
        subscriptionCategoriesRepository: TaskCategoryRepository,
        savedCategoriesRepository: RegionRepository
    ): TasksCategoriesEditorReducer {
        // Arguments are positional, so the TaskCategoryRepository goes second and the
        // RegionRepository third in the reducer's constructor.
        return TasksCategoriesEditorReducer(dataLocker, subscriptionCategoriesRepository, savedCategoriesRepository)
    }

    fun provideTasksCategoriesController(
        baseControllerDependencies: BaseControllerDependencies,
        teldeRaRouter: TeldeRaNavigator,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TasksCategoriesEditorReducer
    ): TasksCategoriesController {
        // Adding the Job to the dispatcher makes coroutines started in this context children of
        // scope, so cancelling scope cancels them, while the dispatcher picks their threads.
        return TasksCategoriesController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + scope,
            updater = reducer,
            teldeRaRouter = teldeRaRouter
        )
    }

    fun providePresenterFactory(
        resourcesManager: ResourceProvider,
        reducer: TasksCategoriesEditorReducer
    ): TasksCategoriesPresenterFactory {
        return object : TasksCategoriesPresenterFactory {
            override fun create(view: TasksCategoriesFragment): TasksCategoriesPresenter {
                // The fragment fills both the view slot and the last argument, so one object has
                // to serve both roles.
                return TasksCategoriesPresenter(reducer, view, resourcesManager, view)
            }
        }
    }
}
