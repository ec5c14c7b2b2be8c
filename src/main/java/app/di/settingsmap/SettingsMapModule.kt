/*
 * Wires the filter's map page. The two constructor values each reach one place: openFrom goes only
 * to GetMapPositionSettings, and parentJob goes only into the controller's coroutine context. One
 * MapSettingsReducer plays two roles. provideUiUpdater hands it to the controller as its
 * UiUpdater, and the presenter factory reads from it. So the controller's updates reach the
 * presenters only if the graph supplies the same reducer instance to both provide methods.
 */
package app.di.settingsmap

import app.data.results.CategoriesLoader
import app.prefs.AppSettings
import app.repositories.contracts.CategoryRepository
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.pages.filter.interactors.ChangeFilterSettings
import com.zalmefen.torteDor.pages.filter.pages.map.android.SettingsMapFragment
import com.zalmefen.torteDor.pages.filter.pages.map.domain.ChangeLocation
import com.zalmefen.torteDor.pages.filter.pages.map.domain.GetMapPositionSettings
import com.zalmefen.torteDor.pages.filter.pages.map.infrastructure.LocateNewLocality
import com.zalmefen.torteDor.pages.filter.pages.map.interactor.MapSettingsReducer
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsPresenter
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsPresenterFactory
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.SettingsMapController
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler
import filterapi.ApiInterface
import kotlinx.coroutines.Job

/**
 * The filter's map page graph, written from the generated graph's calls (DaggerTaskFilterComponent)
 * and MapViewModel, which builds it with the page's job and where the page was opened from.
 */
internal class SettingsMapModule(
    private val parentJob: Job,
    private val openFrom: SettingsMapFragment.OpenFrom
) {

    /**
     * The parameters come in a different order from the constructor's. The constructor receives
     * dataLocker, settingsRepository, configRepository, appSettings and then
     * platformMapDisplayManager.
     */
    fun provideMapSettingsReducer(
        configRepository: SkillRepository,
        dataLocker: DataLocker,
        settingsRepository: CurrencyRepository,
        appSettings: AppSettings,
        platformMapDisplayManager: PlatformMapDisplayManager
    ) = MapSettingsReducer(dataLocker, settingsRepository, configRepository, appSettings, platformMapDisplayManager)

    /**
     * Returns the reducer itself as the UiUpdater rather than wrapping it. Whatever the controller
     * posts through its updater is applied to that very reducer object.
     */
    fun provideUiUpdater(reducer: MapSettingsReducer): UiUpdater = reducer

    fun provideChangeLocation(
        dataLocker: DataLocker,
        settingsRepository: CurrencyRepository,
        configRepository: SkillRepository
    ) = ChangeLocation(dataLocker, settingsRepository, configRepository)

    /**
     * getAddressesByPoint goes second in the constructor call, between dataLocker and
     * settingsRepository, unlike its place in this method's parameters.
     */
    fun provideLocateNewLocality(
        dataLocker: DataLocker,
        settingsRepository: CurrencyRepository,
        getAddressesByPoint: GetAddressesByPoint
    ) = LocateNewLocality(dataLocker, getAddressesByPoint, settingsRepository)

    /**
     * The one provider here that receives openFrom, the page's opening source given when the
     * module was built.
     */
    fun provideGetMapPositionSettings(
        dataLocker: DataLocker,
        settingsRepository: CurrencyRepository,
        configRepository: SkillRepository,
        appSettings: AppSettings
    ) = GetMapPositionSettings(dataLocker, settingsRepository, configRepository, appSettings, openFrom)

    /**
     * Passes the seven dependencies to the constructor in a new order, starting with appSettings
     * and ending with getCategories.
     */
    fun provideInitTaskFilterSettings(
        dataLocker: DataLocker,
        settingsRepository: CurrencyRepository,
        apiInterface: ApiInterface,
        configRepository: SkillRepository,
        appSettings: AppSettings,
        getCategories: CategoriesLoader,
        categoryRepository: CategoryRepository
    ) = InitTaskFilterSettings(
        appSettings, apiInterface, dataLocker, configRepository, settingsRepository, categoryRepository, getCategories
    )

    /**
     * dispatcher + parentJob joins the two into one CoroutineContext. The controller's coroutines
     * then run on the cached thread pool and become children of the page's job, so cancelling
     * parentJob cancels them.
     */
    fun provideController(
        updater: UiUpdater,
        dependencies: BaseControllerDependencies,
        changeFilterSettings: ChangeFilterSettings,
        requestHandler: TaskFilterRequestHandler,
        changeLocation: ChangeLocation,
        locateNewLocality: LocateNewLocality,
        getMapPositionSettings: GetMapPositionSettings,
        dispatcher: CachedThreadPoolDispatcher,
        platformMapDisplayManager: PlatformMapDisplayManager,
        initTaskFilterSettings: InitTaskFilterSettings
    ) = SettingsMapController(
        updater, dependencies, dispatcher + parentJob, changeFilterSettings, requestHandler, changeLocation,
        locateNewLocality, getMapPositionSettings, platformMapDisplayManager, initTaskFilterSettings
    )

    /**
     * The anonymous factory captures the reducer and resourceProvider once, when it is provided.
     * Every presenter it later creates shares that reducer.
     */
    fun providePresenterFactory(
        reducer: MapSettingsReducer,
        resourceProvider: ResourceProvider
    ): MapSettingsPresenterFactory = object : MapSettingsPresenterFactory {
        // A new presenter per call, and the fragment fills two of its parameters, the second and
        // the fourth.
        override fun create(fragment: SettingsMapFragment) =
            MapSettingsPresenter(resourceProvider, fragment, reducer, fragment)
    }
}
