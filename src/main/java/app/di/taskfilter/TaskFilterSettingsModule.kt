/*
 * Wires the task filter settings screen. An initializer loads settings from preferences, the API,
 * the currency, skill and category repositories and a categories loader. A reducer keeps state
 * from the currency, skill and error repositories and the preferences, and a controller runs the
 * filter interactors on the IO dispatcher joined with the module's job. The presenter and
 * controller each take a reducer parameter, and the presenter factory builds one presenter per
 * fragment.
 */
package app.di.taskfilter

import app.data.results.CategoriesLoader
import app.prefs.AppSettings
import app.repositories.contracts.CategoryRepository
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torteDor.pages.filter.interactors.ChangeFilterSettings
import com.zalmefen.torteDor.pages.filter.interactors.ClearTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.interactors.InternetErrorStateChanger
import com.zalmefen.torteDor.pages.filter.interactors.TaskCountInteractor
import com.zalmefen.torteDor.pages.filter.pages.settings.android.SettingsFragment
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.TaskFilterSettingsReducer
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.SettingsController
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.TaskFilterSettingsPresenter
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.TaskFilterSettingsPresenterFactory
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler
import app.repositories.impl.ErrorRepository
import kotlinx.coroutines.Job
import filterapi.ApiInterface

/**
 * The job is kept for the module's whole life and added to the controller's coroutine context, so
 * cancelling it cancels coroutines started in that context.
 */
internal class TaskFilterSettingsModule(private val job: Job) {

    /**
     * Arguments are passed in a different order from this method's parameters: preferences, API,
     * data locker, the SkillRepository, the CurrencyRepository, categories repository, loader. The
     * order must match the InitTaskFilterSettings constructor, and the two repository parameters
     * have names that do not match their types.
     */
    @Suppress("UNUSED")
    fun provideInitTaskFilterSettings(
        dataLocker: DataLocker,
        taskFilterSettingsRepository: CurrencyRepository,
        apiInterface: ApiInterface,
        taskFilterConfigRepository: SkillRepository,
        userPreference: AppSettings,
        getCategories: CategoriesLoader,
        categoriesRepository: CategoryRepository
    ) = InitTaskFilterSettings(
        userPreference,
        apiInterface,
        dataLocker,
        taskFilterConfigRepository,
        taskFilterSettingsRepository,
        categoriesRepository,
        getCategories
    )

    /**
     * Here the CurrencyRepository comes before the SkillRepository, followed by the error
     * repository and preferences, in the order the TaskFilterSettingsReducer constructor takes
     * them.
     */
    @Suppress("UNUSED")
    fun provideTaskFilterSettingsReducer(
        dataLocker: DataLocker,
        taskFilterSettingsRepository: CurrencyRepository,
        taskFilterConfigRepository: SkillRepository,
        internetErrorStateRepository: ErrorRepository,
        userPreference: AppSettings,
    ) = TaskFilterSettingsReducer(
        dataLocker,
        taskFilterSettingsRepository,
        taskFilterConfigRepository,
        internetErrorStateRepository,
        userPreference
    )

    /**
     * Returns an anonymous factory that captures the reducer and resource provider, so every
     * presenter it creates shares them.
     */
    @Suppress("UNUSED")
    fun providePresenter(
        resourcesManager: ResourceProvider,
        reducer: TaskFilterSettingsReducer
    ) = object : TaskFilterSettingsPresenterFactory {
        override fun createPresenter(view: SettingsFragment): TaskFilterSettingsPresenter {
            // The same fragment fills two constructor parameters.
            return TaskFilterSettingsPresenter(reducer, view, view, resourcesManager)
        }
    }

    /**
     * The reducer goes second and the dispatcher-plus-job context third, ahead of the interactors
     * and router. Any reordering must follow the SettingsController constructor.
     */
    @Suppress("UNUSED")
    fun provideSettingsController(
        baseControllerDependencies: BaseControllerDependencies,
        changeFilterSettings: ChangeFilterSettings,
        settingsRouter: TaskFilterRequestHandler,
        observeTaskCountChanges: TaskCountInteractor,
        clearTaskFilterSettings: ClearTaskFilterSettings,
        initTaskFilterSettings: InitTaskFilterSettings,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TaskFilterSettingsReducer,
        internetErrorStateChanger: InternetErrorStateChanger
    ) = SettingsController(
        baseControllerDependencies,
        reducer,
        applicationIoCoroutineDispatcher + job,
        changeFilterSettings,
        settingsRouter,
        observeTaskCountChanges,
        clearTaskFilterSettings,
        initTaskFilterSettings,
        internetErrorStateChanger
    )
}
