/*
 * Wires the map screen's Dagger graph. Storage and repository bindings feed a set of map
 * interactors, which a LansaTorController consumes alongside a LansaTorReducer that also serves as
 * its UiUpdater. Pin and cluster loading calls GetMapPinsAndClusters directly, while
 * GetInfoForTaskOnMap goes through LansaTorGateway over GetMapTasks. Filter settings reach several
 * interactors through LansaTorFilterSettingsMapper built on AppSettings. InitTaskFilterSettings
 * combines a Retrofit-built ApiInterface with three repositories that wrap RepositoryDelegate. The
 * controller's coroutines run on the cached thread pool dispatcher joined with the module's job.
 */
package taskmap.di

import filterapi.ApiInterface
import app.data.results.CategoriesLoader
import app.imageLoading.CategoryPinIconCache
import app.prefs.AppSettings
import app.repositories.contracts.CategoryRepository
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository
import app.resources.ResourceProvider
import app.tellanex.cache.TellaNexSearchRepository
import analytics.core.LocationCallback2
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.tasks.GetMapPinsAndClusters
import com.zalmefen.network.interactors.tasks.GetMapTasks
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings
import com.zalmefen.torteDor.pages.map.android.LansaTorFragment
import com.zalmefen.torteDor.pages.map.data.SelectedClusterRepositoryImpl
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.torteDor.pages.map.data.LansaTorGateway
import com.zalmefen.torteDor.pages.map.data.LansaTorRepositoryImpl
import com.zalmefen.torteDor.pages.map.interactors.GetInfoForTaskOnMap
import com.zalmefen.torteDor.pages.map.interactors.GetLansaTorSearchRequestUUID
import com.zalmefen.torteDor.pages.map.interactors.LoadLansaTor
import com.zalmefen.torteDor.pages.map.interactors.MapPrerequisitesChangedSubscription
import com.zalmefen.torteDor.pages.map.interactors.LansaTorReducer
import com.zalmefen.torteDor.pages.map.interactors.UpdatePosition
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorPosition
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorSelectedCluster
import com.zalmefen.torteDor.pages.map.interactors.UpdateWhereIsUserNow
import com.zalmefen.torteDor.pages.map.presentation.MapPresenter
import com.zalmefen.torteDor.pages.map.presentation.MapPresenterFactory
import com.zalmefen.torteDor.pages.map.presentation.LansaTorController
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import formatting.ClusterDetailsFormatter
import kotlinx.coroutines.Job
import app.repositories.impl.CategoryRepositoryImpl
import app.repositories.impl.CurrencyRepositoryImpl
import app.repositories.impl.SkillRepositoryImpl
import retrofit2.Retrofit
import taskmap.LansaTorRepository
import taskmap.LansaTorStorage

/**
 * job is added to the IO dispatcher for LansaTorController's default context, so coroutines
 * launched in that context are its children and stop when it is cancelled.
 */
@Module
@Suppress("TooManyFunctions")
internal class LansaTorModule(
    private val job: Job
) {
    /**
     * Binds the LansaTorRepository contract to SelectedClusterRepositoryImpl, backed by the
     * shared RepositoryDelegate.
     */
    @Provides
    fun provideEditOfferGateway(
        repositoryDelegate: RepositoryDelegate
    ): LansaTorRepository {
        return SelectedClusterRepositoryImpl(repositoryDelegate)
    }

    /**
     * Binds LansaTorStorage. The reducer, LoadLansaTor, UpdatePosition and
     * GetLansaTorSearchRequestUUID all take this binding.
     */
    @Provides
    fun provideEditOfferGateway2(): LansaTorStorage {
        // Carries no scope annotation, so Dagger runs this for every dependent, and each one gets
        // its own LansaTorRepositoryImpl.
        return LansaTorRepositoryImpl()
    }

    /**
     * The reducer reads the same LansaTorStorage binding that the map interactors receive.
     */
    @Provides
    fun provideEditOfferReducer(
        dataLocker: DataLocker,
        lansaTorRepository: LansaTorStorage,
        userPreference: AppSettings,
        featuringManager: FeaturingManager,
        categoryPinIconManager: CategoryPinIconCache,
        connectionManager: NetworkConnectivityChecker
    ): LansaTorReducer {
        // Arguments follow parameter order, with NetworkConnectivityChecker last.
        return LansaTorReducer(
            dataLocker, lansaTorRepository, userPreference,
            featuringManager, categoryPinIconManager, connectionManager
        )
    }

    /**
     * The reducer also serves as the UiUpdater, so controller updates land in a LansaTorReducer.
     */
    @Provides
    fun provideUiUpdater(reducer: LansaTorReducer): UiUpdater {
        return reducer
    }

    /**
     * Receives UpdatePosition twice: once directly as updatePosition, and once wrapped inside
     * UpdateLansaTorPosition as updatePositionFromSettings.
     */
    @Provides
    @Suppress("LongParameterList")
    fun provideEditOfferController(
        baseControllerDependencies: BaseControllerDependencies,
        formatter: ClusterDetailsFormatter,
        uiUpdater: UiUpdater,
        mapPrerequisitesChangedSubscription: MapPrerequisitesChangedSubscription,
        updatePosition: UpdatePosition,
        updateSelectedCluster: UpdateLansaTorSelectedCluster,
        getInfoForTaskOnMap: GetInfoForTaskOnMap,
        resourcesManager: ResourceProvider,
        featuringManager: FeaturingManager,
        initTaskFilterSettings: InitTaskFilterSettings,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        loadLansaTor: LoadLansaTor,
        updatePositionFromSettings: UpdateLansaTorPosition,
        updateWhereIsUserNow: UpdateWhereIsUserNow,
        getLansaTorSearchRequestUUID: GetLansaTorSearchRequestUUID
    ): LansaTorController {
        // Every argument is named, so this call survives reordering of LansaTorController's
        // parameters. The context joins the cached thread pool dispatcher with the module's job.
        return LansaTorController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher.plus(job),
            formatter = formatter,
            resourcesManager = resourcesManager,
            updater = uiUpdater,
            mapPrerequisitesChangedSubscription = mapPrerequisitesChangedSubscription,
            updatePosition = updatePosition,
            updateSelectedCluster = updateSelectedCluster,
            getInfoForTaskOnMap = getInfoForTaskOnMap,
            featuringManager = featuringManager,
            initTaskFilterSettings = initTaskFilterSettings,
            loadLansaTor = loadLansaTor,
            updatePositionFromSettings = updatePositionFromSettings,
            updateWhereIsUserNow = updateWhereIsUserNow,
            getLansaTorSearchRequestUUID = getLansaTorSearchRequestUUID,
        )
    }

    @Provides
    fun provideMapPresenterFactory(reducer: LansaTorReducer): MapPresenterFactory {
        // The reducer is captured when the factory is built, so every MapPresenter this factory
        // creates shares that reducer.
        return object : MapPresenterFactory {
            override fun create(fragment: LansaTorFragment): MapPresenter {
                // The fragment fills the first and third constructor slots, so LansaTorFragment
                // must satisfy both parameter types.
                return MapPresenter(fragment, reducer, fragment)
            }
        }
    }

    /**
     * Selected-cluster updates go through the LansaTorRepository binding, not LansaTorStorage.
     */
    @Provides
    fun provideUpdateLansaTorSelectedCluster(
        dataLocker: DataLocker,
        lansaTorSelectedClusterRepository: LansaTorRepository
    ): UpdateLansaTorSelectedCluster {
        return UpdateLansaTorSelectedCluster(dataLocker, lansaTorSelectedClusterRepository)
    }

    @Provides
    @Suppress("LongParameterList")
    fun provideLoadLansaTor(
        mapFilterSettingsMapper: LansaTorFilterSettingsMapper,
        taskVariantState: TaskVariantState,
        searchRepository: TellaNexSearchRepository,
        storage: DataLocker,
        repository: LansaTorStorage,
        gateway: GetMapPinsAndClusters,
        crashCallback: LocationCallback2
    ): LoadLansaTor {
        // The constructor order differs from the parameters: LansaTorStorage and
        // GetMapPinsAndClusters precede DataLocker, which is named storage here, and
        // LocationCallback2 goes last.
        return LoadLansaTor(
            mapFilterSettingsMapper, taskVariantState, searchRepository,
            repository, gateway, storage, crashCallback
        )
    }

    @Provides
    fun provideUpdateLansaTorPosition(
        mapFilterSettingsMapper: LansaTorFilterSettingsMapper,
        updatePosition: UpdatePosition
    ): UpdateLansaTorPosition {
        // Wraps the UpdatePosition from provideUpdatePosition together with the filter mapper, so
        // it reaches LansaTorStorage only through that UpdatePosition.
        return UpdateLansaTorPosition(mapFilterSettingsMapper, updatePosition)
    }

    @Provides
    fun provideUpdateWhereIsUserNow(
        dataLocker: DataLocker,
        userPreference: AppSettings
    ): UpdateWhereIsUserNow {
        // Takes only DataLocker and AppSettings, in parameter order, and no map storage.
        return UpdateWhereIsUserNow(dataLocker, userPreference)
    }

    @Provides
    fun provideUpdatePosition(repository: LansaTorStorage): UpdatePosition {
        // UpdatePosition wraps LansaTorStorage alone.
        return UpdatePosition(repository)
    }

    @Provides
    fun provideMapPrerequisitesChangedSubscription(
        prefs: AppSettings,
        tasksFilters: TaskVariantState,
        tasksFiltersSubscription: ObserveSearchTellaNex
    ): MapPrerequisitesChangedSubscription {
        // This is a positional call. The ObserveSearchTellaNex subscription goes second and
        // TaskVariantState third, the reverse of this method's parameter order.
        return MapPrerequisitesChangedSubscription(prefs, tasksFiltersSubscription, tasksFilters)
    }

    /**
     * The mapper is built from AppSettings. LoadLansaTor, UpdateLansaTorPosition and
     * GetInfoForTaskOnMap all depend on it.
     */
    @Provides
    fun provideLansaTorFilterSettingsContainer(
        userPreference: AppSettings
    ): LansaTorFilterSettingsMapper {
        return LansaTorFilterSettingsMapper(userPreference)
    }

    @Provides
    fun provideGetInfoForTaskOnMap(
        filters: LansaTorFilterSettingsMapper,
        lansaTorGateway: LansaTorGateway
    ): GetInfoForTaskOnMap {
        // GetInfoForTaskOnMap gets tasks through LansaTorGateway, which wraps GetMapTasks, whereas
        // LoadLansaTor calls GetMapPinsAndClusters without a gateway wrapper.
        return GetInfoForTaskOnMap(filters, lansaTorGateway)
    }

    @Provides
    fun provideLansaTorGateway(gateway: GetMapTasks): LansaTorGateway {
        return LansaTorGateway(gateway)
    }

    @Provides
    fun provideGetLansaTorSearchRequestUUID(repository: LansaTorStorage): GetLansaTorSearchRequestUUID {
        // Like UpdatePosition, this interactor wraps LansaTorStorage alone.
        return GetLansaTorSearchRequestUUID(repository)
    }

    @Provides
    fun provideOfferApi(retrofit: Retrofit): ApiInterface {
        // Retrofit builds an implementation of ApiInterface from its annotated methods, and within
        // this module InitTaskFilterSettings is its only consumer.
        return retrofit.create(ApiInterface::class.java)
    }

    @Provides
    fun provideTaskFilterConfigRepository(repositoryDelegate: RepositoryDelegate): SkillRepository {
        // Binds SkillRepository, which InitTaskFilterSettings receives as
        // taskFilterConfigRepository.
        return SkillRepositoryImpl(repositoryDelegate)
    }

    @Provides
    fun provideTaskFilterSettingsRepository(repositoryDelegate: RepositoryDelegate): CurrencyRepository {
        // Binds CurrencyRepository, which InitTaskFilterSettings receives as
        // taskFilterSettingsRepository.
        return CurrencyRepositoryImpl(repositoryDelegate)
    }

    @Provides
    fun provideCategoriesRepository(repositoryDelegate: RepositoryDelegate): CategoryRepository {
        // CategoryRepository sits beside CategoriesLoader in InitTaskFilterSettings. Each of these
        // three repositories is built around a RepositoryDelegate from the graph.
        return CategoryRepositoryImpl(repositoryDelegate)
    }

    @Provides
    @Suppress("LongParameterList")
    fun provideInitTaskFilterSettings(
        storage: DataLocker,
        taskFilterSettingsRepository: CurrencyRepository,
        gateway: ApiInterface,
        taskFilterConfigRepository: SkillRepository,
        userPreference: AppSettings,
        getCategories: CategoriesLoader,
        categoriesRepository: CategoryRepository
    ): InitTaskFilterSettings {
        // The order is rearranged: AppSettings first, ApiInterface second, DataLocker third, then
        // SkillRepository before CurrencyRepository, and CategoriesLoader last, after
        // CategoryRepository.
        return InitTaskFilterSettings(
            userPreference, gateway, storage, taskFilterConfigRepository,
            taskFilterSettingsRepository, categoriesRepository, getCategories
        )
    }
}
