/*
 * Wires the tasks-subcategories screen from a screen coroutine job and the id of the chosen
 * category, producing a reducer, a controller, five interactors and a presenter factory. The
 * controller receives the reducer and all five interactors, runs on the I/O dispatcher under the
 * screen job, and is told which category to open. Each interactor takes the data locker and the
 * subcategory repository. The initialize and upload steps also take the saved-categories
 * repository. The presenter factory takes only the reducer, which it later pairs with the
 * fragment.
 */
package app.subcategories.di

import app.filters.RegionRepository
import app.filters.TaskCategoryRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.users.SaveSubcategoriesSubscription
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.android.TasksSubcategoriesFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesReducer
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ClearSelectedSubcategories
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.InitializeTasksSubcategories
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ToggleSelectAllSubcategories
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ToggleSubcategory
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.UploadSelectedSubcategories
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesController
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesPresenter
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesPresenterFactory
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import app.prefs.AppSettings
import kotlinx.coroutines.Job
import profile.ReloadCurrentProfile
import subcategories.CheckedSubcategoriesRepositoryImpl

/**
 * selectedCategoryId is passed only to the controller, and screenJob bounds the controller's
 * coroutines.
 */
class TasksSubcategoriesModule(
    private val screenJob: Job,
    private val selectedCategoryId: Long
) {

    /**
     * The reducer takes the data locker, the category repository, the subcategory repository and
     * the saved-categories repository, and the interactors below draw on these same types.
     */
    fun provideReducer(
        dataLocker: DataLocker,
        subscriptionCategoriesRepository: TaskCategoryRepository,
        tasksSubcategoriesRepository: TasksSubcategoriesRepository,
        savedSubcategoriesRepository: RegionRepository
    ): TasksSubcategoriesReducer =
        TasksSubcategoriesReducer(
            dataLocker = dataLocker,
            subscriptionCategoriesRepository = subscriptionCategoriesRepository,
            savedCategoriesRepository = savedSubcategoriesRepository,
            tasksSubcategoriesRepository = tasksSubcategoriesRepository
        )

    /**
     * Supplies the checked-subcategories implementation for the repository interface, creating a
     * new instance over the given delegate on each call.
     */
    fun provideTasksSubcategoriesRepository(
        repositoryDelegate: RepositoryDelegate
    ): TasksSubcategoriesRepository = CheckedSubcategoriesRepositoryImpl(repositoryDelegate)

    /**
     * Every argument is passed on unchanged except the dispatcher, which is merged with the screen
     * job into one coroutine context.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        initializeTasksSubcategories: InitializeTasksSubcategories,
        toggleSubcategory: ToggleSubcategory,
        clearSelectedSubcategories: ClearSelectedSubcategories,
        uploadSelectedSubcategories: UploadSelectedSubcategories,
        teldeRaRouter: TeldeRaNavigator,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TasksSubcategoriesReducer,
        toggleSelectAllSubcategories: ToggleSelectAllSubcategories
    ): TasksSubcategoriesController {
        // Arguments are positional, so their order must follow the controller constructor.
        // Coroutines started with the merged context run on the I/O dispatcher and are cancelled
        // with screenJob.
        return TasksSubcategoriesController(
            baseControllerDependencies,
            reducer,
            applicationIoCoroutineDispatcher + screenJob,
            selectedCategoryId,
            initializeTasksSubcategories,
            toggleSubcategory,
            clearSelectedSubcategories,
            uploadSelectedSubcategories,
            teldeRaRouter,
            toggleSelectAllSubcategories
        )
    }

    /**
     * Unlike toggle and clear, initialization also gets the saved-categories repository on top of
     * the locker and the subcategory repository.
     */
    fun provideInitializeTasksSubcategories(
        dataLocker: DataLocker,
        tasksSubcategoriesRepository: TasksSubcategoriesRepository,
        savedCategoriesRepository: RegionRepository
    ): InitializeTasksSubcategories {
        return InitializeTasksSubcategories(
            dataLocker = dataLocker,
            savedCategoriesRepository = savedCategoriesRepository,
            tasksSubcategoriesRepository = tasksSubcategoriesRepository
        )
    }

    /**
     * Needs only the locker and the subcategory repository, the same pair as clearing.
     */
    fun provideToggleSubcategory(
        dataLocker: DataLocker,
        tasksSubcategoriesRepository: TasksSubcategoriesRepository
    ): ToggleSubcategory {
        return ToggleSubcategory(
            locker = dataLocker,
            subcategoriesRepository = tasksSubcategoriesRepository
        )
    }

    /**
     * Select-all also needs the category repository, and it is the only interactor here that takes
     * it.
     */
    fun provideToggleSelectAllSubcategories(
        dataLocker: DataLocker,
        subscriptionCategoriesRepository: TaskCategoryRepository,
        tasksSubcategoriesRepository: TasksSubcategoriesRepository
    ): ToggleSelectAllSubcategories {
        return ToggleSelectAllSubcategories(
            locker = dataLocker,
            subscriptionCategoriesRepository = subscriptionCategoriesRepository,
            subcategoriesRepository = tasksSubcategoriesRepository
        )
    }

    /**
     * Upload is the only interactor that takes the subscription-saving call, the profile reloader
     * and app settings, on top of the shared locker and repositories.
     */
    fun provideUploadSelectedSubcategories(
        dataLocker: DataLocker,
        tasksSubcategoriesRepository: TasksSubcategoriesRepository,
        savedCategoriesRepository: RegionRepository,
        reloadCurrentProfile: ReloadCurrentProfile,
        userPreference: AppSettings,
        saveSubcategoriesSubscription: SaveSubcategoriesSubscription
    ): UploadSelectedSubcategories {
        return UploadSelectedSubcategories(
            dataLocker = dataLocker,
            savedCategoriesRepository = savedCategoriesRepository,
            subcategoriesRepository = tasksSubcategoriesRepository,
            saveSubcategoriesSubscription = saveSubcategoriesSubscription,
            userPreference = userPreference,
            reloadCurrentProfile = reloadCurrentProfile
        )
    }

    /**
     * Clearing takes the same locker and subcategory repository pair as toggling.
     */
    fun provideClearSelectedSubcategories(
        dataLocker: DataLocker,
        tasksSubcategoriesRepository: TasksSubcategoriesRepository
    ): ClearSelectedSubcategories {
        return ClearSelectedSubcategories(
            dataLocker = dataLocker,
            tasksSubcategoriesRepository = tasksSubcategoriesRepository
        )
    }

    /**
     * Returns a factory rather than a presenter because the presenter also needs the fragment,
     * which is supplied only when create is called.
     */
    fun providePresenterFactory(reducer: TasksSubcategoriesReducer): TasksSubcategoriesPresenterFactory {
        return TasksSubcategoriesPresenterFactoryImpl(
            reducer = reducer
        )
    }

    /**
     * Private, so other code reaches it only through the TasksSubcategoriesPresenterFactory
     * interface returned above.
     */
    private class TasksSubcategoriesPresenterFactoryImpl(
        private val reducer: TasksSubcategoriesReducer
    ) : TasksSubcategoriesPresenterFactory {

        /**
         * The fragment is both the presenter's lifecycle owner and its view.
         */
        override fun create(fragment: TasksSubcategoriesFragment): TasksSubcategoriesPresenter {
            return TasksSubcategoriesPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment
            )
        }
    }
}
