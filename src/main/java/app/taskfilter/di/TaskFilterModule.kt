package app.taskfilter.di

import analytics.core.LocationCallback2
import filterapi.ApiInterface
import app.prefs.AppSettings
import app.repositories.contracts.CategoryRepository
import app.repositories.contracts.CityRepository
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository
import app.repositories.impl.CategoryRepositoryImpl
import app.repositories.impl.CityRepositoryImpl
import app.repositories.impl.CurrencyRepositoryImpl
import app.repositories.impl.ErrorRepository
import app.repositories.impl.FilterGatewayB
import app.repositories.impl.SkillRepositoryImpl
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragment
import com.zalmefen.torteDor.pages.filter.interactors.ApplyTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.interactors.CalculateTasksCount
import com.zalmefen.torteDor.pages.filter.interactors.ChangeFilterSettings
import com.zalmefen.torteDor.pages.filter.interactors.ClearTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.interactors.ClearTasksCount
import com.zalmefen.torteDor.pages.filter.interactors.InternetErrorStateChanger
import com.zalmefen.torteDor.pages.filter.interactors.IsPlaceLocated
import com.zalmefen.torteDor.pages.filter.interactors.SettingsInteractor
import com.zalmefen.torteDor.pages.filter.interactors.TaskCountInteractor
import com.zalmefen.torteDor.pages.filter.interactors.TaskFilterReducer
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterController
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterPresenter
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterPresenterFactory
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler
import kotlinx.coroutines.Job
import retrofit2.Retrofit

/**
 * Builds the task filter screen's objects: Retrofit API gateways, repositories wrapping a
 * RepositoryDelegate, interactors built from DataLocker and those repositories, the reducer, the
 * controller and a presenter factory. Each provider is a plain function whose parameters are its
 * dependencies, so the graph supplies them. The controller runs on the IO dispatcher joined with
 * this module's screenJob, so that job bounds its coroutines. The presenter factory gives its one
 * reducer to every presenter it makes.
 */
internal class TaskFilterModule(
    private val screenJob: Job
) {
    /**
     * Retrofit.create needs FilterGatewayB to be an interface and returns a generated proxy; a
     * non-interface class makes it throw IllegalArgumentException.
     */
    fun provideTaskFilterApi(retrofit: Retrofit): FilterGatewayB =
        retrofit.create(FilterGatewayB::class.java)

    /**
     * Arguments go to the constructor in the same order they are received.
     */
    fun createApplyTaskFilterSettings(
        dataLocker: DataLocker,
        settingsRepository: CurrencyRepository,
        configRepository: SkillRepository,
        userPreference: AppSettings,
        crashAnalytics: LocationCallback2
    ): ApplyTaskFilterSettings = ApplyTaskFilterSettings(
        dataLocker,
        settingsRepository,
        configRepository,
        userPreference,
        crashAnalytics
    )

    /**
     * The constructor order differs from the parameter order: the API gateway comes second and the
     * CityRepository last. Check both lists when reordering either one.
     */
    fun createCalculateTasksCount(
        dataLocker: DataLocker,
        taskCountRepository: CityRepository,
        taskFilterSettingsRepository: CurrencyRepository,
        apiInterface: FilterGatewayB,
        filterConfigRepository: SkillRepository,
        crashAnalytics: LocationCallback2
    ): CalculateTasksCount = CalculateTasksCount(
        dataLocker,
        apiInterface,
        taskFilterSettingsRepository,
        filterConfigRepository,
        taskCountRepository,
        crashAnalytics
    )

    /**
     * Like the other repository providers here, this wraps the given RepositoryDelegate in a new
     * repository implementation.
     */
    fun provideFilterCacheRepository(repositoryDelegate: RepositoryDelegate): CategoryRepository =
        CategoryRepositoryImpl(repositoryDelegate)

    fun createChangeFilterSettings(
        dataLocker: DataLocker,
        taskFilterSettingsRepository: CurrencyRepository
    ): ChangeFilterSettings = ChangeFilterSettings(dataLocker, taskFilterSettingsRepository)

    fun createClearTaskFilterSettings(
        dataLocker: DataLocker,
        settingsRepository: CurrencyRepository,
        configRepository: SkillRepository,
        preference: AppSettings,
        crashAnalytics: LocationCallback2
    ): ClearTaskFilterSettings = ClearTaskFilterSettings(
        dataLocker,
        settingsRepository,
        configRepository,
        preference,
        crashAnalytics
    )

    /**
     * Clears counts through the same CityRepository type that the count calculation and the
     * reducer use.
     */
    fun createClearTasksCount(
        dataLocker: DataLocker,
        taskCountRepository: CityRepository
    ): ClearTasksCount = ClearTasksCount(dataLocker, taskCountRepository)

    /**
     * Exposes the controller itself as the TaskFilterRequestHandler, so requests reach the same
     * instance built by createTaskFilterController, not a separate object.
     */
    fun bindFilterView(controller: TaskFilterController): TaskFilterRequestHandler =
        controller

    /**
     * Argument order is reversed compared with most interactors here: the repository comes first
     * and DataLocker second.
     */
    fun createInternetErrorStateChanger(
        internetErrorStateRepository: ErrorRepository,
        dataLocker: DataLocker
    ): InternetErrorStateChanger = InternetErrorStateChanger(
        internetErrorStateRepository,
        dataLocker
    )

    fun provideInternetErrorStateRepository(repositoryDelegate: RepositoryDelegate): ErrorRepository =
        ErrorRepository(repositoryDelegate)

    fun createIsPlaceLocated(
        dataLocker: DataLocker,
        settingsRepository: CurrencyRepository
    ): IsPlaceLocated = IsPlaceLocated(dataLocker, settingsRepository)

    /**
     * Takes only the settings repository and no DataLocker, unlike the interactors that change
     * state.
     */
    fun createObserveFilterSettingsChanges(settingsRepository: CurrencyRepository): SettingsInteractor =
        SettingsInteractor(settingsRepository)

    fun createObserveTaskCountChanges(taskCountRepository: CityRepository): TaskCountInteractor =
        TaskCountInteractor(taskCountRepository)

    fun createTaskFilterReducer(
        dataLocker: DataLocker,
        taskCountRepository: CityRepository
    ): TaskFilterReducer = TaskFilterReducer(dataLocker, taskCountRepository)

    /**
     * Returns the private FilterPresenterFactory typed as TaskFilterPresenterFactory; its
     * constructor takes the reducer before resourcesManager.
     */
    fun provideFilterPresenterFactory(
        resourcesManager: ResourceProvider,
        reducer: TaskFilterReducer
    ): TaskFilterPresenterFactory = FilterPresenterFactory(
        reducer,
        resourcesManager
    )

    fun provideTaskCountRepository(repositoryDelegate: RepositoryDelegate): CityRepository =
        CityRepositoryImpl(repositoryDelegate)

    fun provideTaskCountApi(retrofit: Retrofit): ApiInterface =
        retrofit.create(ApiInterface::class.java)

    fun provideFilterConfigRepository(repositoryDelegate: RepositoryDelegate): SkillRepository =
        SkillRepositoryImpl(repositoryDelegate)

    /**
     * Adding the dispatcher and screenJob makes one CoroutineContext: coroutines launched in it
     * become children of screenJob and run on the IO dispatcher, so cancelling screenJob cancels
     * them. The interactors are passed after the context and base dependencies, in the order the
     * controller constructor expects.
     */
    fun createTaskFilterController(
        observeFilterSettingsChanges: SettingsInteractor,
        calculateTasksCount: CalculateTasksCount,
        applyTaskFilterSettings: ApplyTaskFilterSettings,
        clearTasksCount: ClearTasksCount,
        isPlaceLocated: IsPlaceLocated,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TaskFilterReducer,
        baseControllerDependencies: BaseControllerDependencies
    ): TaskFilterController = TaskFilterController(
        reducer,
        applicationIoCoroutineDispatcher + screenJob,
        baseControllerDependencies,
        observeFilterSettingsChanges,
        calculateTasksCount,
        applyTaskFilterSettings,
        clearTasksCount,
        isPlaceLocated
    )

    fun provideTaskFilterSettingsRepository(repositoryDelegate: RepositoryDelegate): CurrencyRepository =
        CurrencyRepositoryImpl(repositoryDelegate)

    /**
     * Every createPresenter call builds a new TaskFilterPresenter that shares this factory's
     * single reducer and resource provider.
     */
    private class FilterPresenterFactory(
        private val reducer: TaskFilterReducer,
        private val resourcesManager: ResourceProvider
    ) : TaskFilterPresenterFactory {
        // The fragment fills two constructor parameters, so TaskFilterFragment must satisfy both
        // parameter types or this will not compile.
        override fun createPresenter(fragment: TaskFilterFragment): TaskFilterPresenter =
            TaskFilterPresenter(
                reducer,
                fragment,
                fragment,
                resourcesManager
            )
    }
}
