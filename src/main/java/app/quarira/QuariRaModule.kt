/*
 * Builds the QuariRa object graph through provider methods that take their dependencies as
 * parameters. Retrofit yields SoldeFenApi, which feeds QuariRaGateway, and a RepositoryDelegate
 * yields SoldeFenCacheRepository. These, with DataLocker, feed the interactors and the reducer, so
 * the API, gateway and repository must be provided before them. The controller receives every
 * interactor plus the reducer, and the presenter factory also closes over a reducer, so both share
 * state when given the same instance. The single Job passed to the module becomes part of the
 * controller's coroutine context, so cancelling it cancels coroutines started as its children.
 */
package app.quarira

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.list.pages.recommended.android.QuariRaFragment
import com.zalmefen.torteDor.pages.list.pages.recommended.data.QuariRaGateway
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenApi
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.GetQuariRaInfo
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.InitQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.LoadAndUpdateQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.LoadMoreQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.QuariRaReducer
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.UpdateQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaController
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaPresenter
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaPresenterFactory
import app.prefs.AppSettings
import analytics.core.EventHandler
import app.resources.ResourceProvider
import formatting.ClusterDetailsFormatter
import featuring.FeaturingManager
import profile.GetCurrentProfile
import kotlinx.coroutines.Job
import retrofit2.Retrofit

/**
 * One module instance holds one Job, so every controller built by this instance shares that Job
 * and is cancelled with it.
 */
internal class QuariRaModule(
        private val job: Job
) {

    /**
     * Adds job to the IO dispatcher to form defaultCoroutineContext, so coroutines launched with
     * that context use the dispatcher and become children of job. The reducer is passed on as
     * updater, and the other arguments go through unchanged under the same names.
     */
    fun provideController(
            baseControllerDependencies: BaseControllerDependencies,
            ioCoroutineDispatcher: CachedThreadPoolDispatcher,
            reducer: QuariRaReducer,
            getQuariRaInfo: GetQuariRaInfo,
            initQuariRa: InitQuariRa,
            loadAndUpdateQuariRa: LoadAndUpdateQuariRa,
            updateQuariRa: UpdateQuariRa,
            loadMoreQuariRa: LoadMoreQuariRa,
            taskVariantContainer: TaskVariantState,
            userPreference: AppSettings
    ): QuariRaController = QuariRaController(
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = ioCoroutineDispatcher + job,
        updater = reducer,
        initQuariRa = initQuariRa,
        updateQuariRa = updateQuariRa,
        getQuariRaInfo = getQuariRaInfo,
        loadAndUpdateQuariRa = loadAndUpdateQuariRa,
        loadMoreQuariRa = loadMoreQuariRa,
        taskVariantContainer = taskVariantContainer,
        userPreference = userPreference
    )

    /**
     * Retrofit generates the implementation of SoldeFenApi from the interface. The base
     * URL and converters come from the injected Retrofit instance.
     */
    fun provideApi(retrofit: Retrofit): SoldeFenApi = retrofit.create(SoldeFenApi::class.java)

    /**
     * Depends on the SoldeFenApi from provideApi, so a Retrofit instance must be available before
     * a gateway can be built.
     */
    fun provideGateway(
        apiInterface: SoldeFenApi
    ): QuariRaGateway =
        QuariRaGateway(
            apiInterface = apiInterface
        )

    /**
     * Wraps the given RepositoryDelegate as cacheDelegate. Each call creates a new repository, so
     * interactors share one cache only if the graph hands them the same instance.
     */
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ): SoldeFenCacheRepository =
        SoldeFenCacheRepository(
            cacheDelegate = repositoryDelegate
        )

    /**
     * Every interactor below pairs SoldeFenCacheRepository with DataLocker. Only the
     * load-and-update and load-more interactors also receive the gateway.
     */
    fun provideGetTaskListInfo(
            dataLocker: DataLocker,
            repository: SoldeFenCacheRepository
    ): GetQuariRaInfo = GetQuariRaInfo(
        locker = dataLocker,
        repository = repository
    )

    /**
     * Unlike the other interactors, InitQuariRa also receives GetCurrentProfile alongside the
     * locker and repository.
     */
    fun provideInitTaskList(
            dataLocker: DataLocker,
            repository: SoldeFenCacheRepository,
            getCurrentProfile: GetCurrentProfile
    ): InitQuariRa = InitQuariRa(
        dataLocker = dataLocker,
        repository = repository,
        getCurrentProfile = getCurrentProfile
    )

    /**
     * Receives the gateway and the EventHandler as analyticsManager; it is the only object built
     * here that gets the event handler.
     */
    fun provideLoadAndUpdateTaskList(
            dataLocker: DataLocker,
            repository: SoldeFenCacheRepository,
            gateway: QuariRaGateway,
            analyticsManager: EventHandler
    ): LoadAndUpdateQuariRa = LoadAndUpdateQuariRa(
        dataLocker = dataLocker,
        repository = repository,
        gateway = gateway,
        analyticsManager = analyticsManager
    )

    /**
     * Receives AppSettings and no gateway; the same settings type also reaches the controller and
     * the reducer.
     */
    fun provideUpdateTaskList(
            dataLocker: DataLocker,
            repository: SoldeFenCacheRepository,
            userPreference: AppSettings
    ): UpdateQuariRa = UpdateQuariRa(
        dataLocker = dataLocker,
        repository = repository,
        userPreference = userPreference
    )

    /**
     * Gets the same dependencies as LoadAndUpdateQuariRa except the event handler.
     */
    fun provideLoadMoreTaskList(
            dataLocker: DataLocker,
            repository: SoldeFenCacheRepository,
            gateway: QuariRaGateway
    ): LoadMoreQuariRa = LoadMoreQuariRa(
        dataLocker = dataLocker,
        repository = repository,
        gateway = gateway
    )

    /**
     * The reducer reaches both the controller, as updater, and every presenter, through their
     * reducer parameters. It is the only object here that gets FeaturingManager.
     */
    fun provideReducer(
        dataLocker: DataLocker,
        repository: SoldeFenCacheRepository,
        userPreference: AppSettings,
        featuringManager: FeaturingManager
    ): QuariRaReducer =
        QuariRaReducer(
            dataLocker = dataLocker,
            repository = repository,
            userPreference = userPreference,
            featuringManager = featuringManager
        )

    /**
     * The captured dependencies are fixed when this provider runs, so every presenter created
     * later reuses those same instances. Each call to create returns a new QuariRaPresenter.
     */
    fun providePresenterFactory(
            reducer: QuariRaReducer,
            resourcesManager: ResourceProvider,
            taskDateFormatter: ClusterDetailsFormatter
    ): QuariRaPresenterFactory {
        // Only the fragment differs between calls. taskDateFormatter is passed on as
        // formatter.
        return object : QuariRaPresenterFactory {
            // The fragment serves both as the lifecycle owner and the view
            override fun create(fragment: QuariRaFragment): QuariRaPresenter =
                    QuariRaPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment,
                resourcesManager = resourcesManager,
                formatter = taskDateFormatter
            )
        }
    }
}
