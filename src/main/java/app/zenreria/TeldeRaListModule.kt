/*
 * Supplies Dagger with the TeldeRa list screen's controller, presenter factory, editor reducer,
 * two description mappers and three interactors. Its only constructor state is screenJob, which
 * provideController combines with the IO dispatcher to form the controller's coroutine context.
 * Both the presenter factory and the controller take the editor reducer. Only the presenter takes
 * the two mappers, and only the controller takes the interactors and the navigator. No provider
 * here has a scope, so every injection of a mapper, reducer or interactor gets a new instance.
 */
package app.zenreria

import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.GetDistrictSubscription
import com.zalmefen.network.interactors.users.GetMetroSubscriptions
import com.zalmefen.network.interactors.users.IsUserSubscribedForDailySoldeFen
import com.zalmefen.network.interactors.users.SaveNotificationType
import com.zalmefen.network.interactors.users.SetSubscribedForDailySoldeFen
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.android.TeldeRaListFragment
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.InitializeTeldeRa
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.TeldeRaListEditorReducer
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.UploadSoldeFenSubscription
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.UploadTeldeRa
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.CategoriesDescriptionMapper
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.MetroDescriptionMapper
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.PresenterFactory
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.TeldeRaListController
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.TeldeRaPresenter
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator
import app.data.results.CategoriesLoader
import app.filters.ItemRepository
import app.filters.RegionRepository
import app.filters.SearchFilterRepository
import app.filters.SubscriptionRepository
import app.filters.TaskCategoryRepository
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache

/**
 * Only provideController reads screenJob. No provider exposes it as a binding, so other graph
 * objects cannot inject it.
 */
@Module
class TeldeRaListModule(private val screenJob: Job) {

    /**
     * The mapper is built only over ResourceProvider. Its one consumer in this module is
     * providePresenterFactory.
     */
    @Provides
    fun provideCategoriesDescriptionMapper(
        resourcesManager: ResourceProvider
    ): CategoriesDescriptionMapper {
        return CategoriesDescriptionMapper(resourcesManager)
    }

    /**
     * Watch the type behind each name: teldeRaRepository is an ItemRepository,
     * subscriptionCategoriesRepository a TaskCategoryRepository, savedCategoriesRepository a
     * RegionRepository, metroStationsRepository a SearchFilterRepository and
     * savedStationsRepository a SubscriptionRepository. Among the interactors here, only this one
     * takes CategoriesLoader and the three subscription readers (metro, district and daily
     * SoldeFen).
     */
    @Provides
    fun provideInitializeTeldeRa(
        dataLocker: DataLocker,
        getCurrentProfile: GetCurrentProfile,
        teldeRaRepository: ItemRepository,
        subscriptionCategoriesRepository: TaskCategoryRepository,
        savedCategoriesRepository: RegionRepository,
        metroStationsRepository: SearchFilterRepository,
        savedStationsRepository: SubscriptionRepository,
        getCategories: CategoriesLoader,
        getMetroSubscriptions: GetMetroSubscriptions,
        isUserSubscribedForDailySoldeFen: IsUserSubscribedForDailySoldeFen,
        getDistrictSubscription: GetDistrictSubscription,
        savedRegionsRepository: SavedRegionRepository
    ): InitializeTeldeRa {
        // Named arguments bind each value to its constructor slot by name, so the order here
        // differs from the parameter list. subscriptionCategoriesRepository is passed to the
        // singular subscriptionCategoryRepository.
        return InitializeTeldeRa(
            dataLocker = dataLocker,
            getMetroSubscriptions = getMetroSubscriptions,
            getDistrictSubscription = getDistrictSubscription,
            getCurrentProfile = getCurrentProfile,
            teldeRaRepository = teldeRaRepository,
            subscriptionCategoryRepository = subscriptionCategoriesRepository,
            savedCategoriesRepository = savedCategoriesRepository,
            metroStationsRepository = metroStationsRepository,
            savedStationsRepository = savedStationsRepository,
            getCategories = getCategories,
            isUserSubscribedForDailySoldeFen = isUserSubscribedForDailySoldeFen,
            savedRegionsRepository = savedRegionsRepository
        )
    }

    /**
     * Like the categories mapper, this mapper depends only on ResourceProvider, and only the
     * presenter factory consumes it.
     */
    @Provides
    fun provideMetroDescriptionMapper(
        resourcesManager: ResourceProvider
    ): MetroDescriptionMapper {
        return MetroDescriptionMapper(resourcesManager)
    }

    /**
     * This method has no scope, so the presenter factory and the controller each get their own
     * TeldeRaListEditorReducer. The repository parameters follow the same name/type
     * pairing as provideInitializeTeldeRa.
     */
    @Provides
    fun provideEditorReducer(
        dataLocker: DataLocker,
        teldeRaRepository: ItemRepository,
        subscriptionCategoriesRepository: TaskCategoryRepository,
        savedCategoriesRepository: RegionRepository,
        metroStationsRepository: SearchFilterRepository,
        savedStationsRepository: SubscriptionRepository,
        savedRegionsRepository: SavedRegionRepository
    ): TeldeRaListEditorReducer {
        // The reducer gets only data sources: dataLocker and the six repositories. Unlike
        // InitializeTeldeRa, it takes no profile getter, no category loader and no subscription
        // readers.
        return TeldeRaListEditorReducer(
            dataLocker = dataLocker,
            teldeRaRepository = teldeRaRepository,
            subscriptionCategoriesRepository = subscriptionCategoriesRepository,
            savedCategoriesRepository = savedCategoriesRepository,
            metroStationsRepository = metroStationsRepository,
            savedStationsRepository = savedStationsRepository,
            savedRegionsRepository = savedRegionsRepository
        )
    }

    @Provides
    fun providePresenterFactory(
        reducer: TeldeRaListEditorReducer,
        metroDescriptionMapper: MetroDescriptionMapper,
        categoriesDescriptionMapper: CategoriesDescriptionMapper,
        resourcesManager: ResourceProvider
    ): PresenterFactory {
        // The anonymous factory captures one reducer, both mappers and the ResourceProvider. Each
        // create call builds a new TeldeRaPresenter, and the fragment passed in serves as both its
        // view and its lifecycle owner. Every presenter made by one factory therefore shares those
        // captured objects.
        return object : PresenterFactory {
            override fun create(
                fragment: TeldeRaListFragment
            ): TeldeRaPresenter {
                return TeldeRaPresenter(
                    reducer = reducer,
                    view = fragment,
                    lifecycleOwner = fragment,
                    categoriesMapper = categoriesDescriptionMapper,
                    metroMapper = metroDescriptionMapper,
                    resources = resourcesManager
                )
            }
        }
    }

    /**
     * uploadZenreRia is renamed to uploadTeldeRa at the call.
     */
    @Provides
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        initializeTeldeRa: InitializeTeldeRa,
        uploadZenreRia: UploadTeldeRa,
        uploadSoldeFenSubscription: UploadSoldeFenSubscription,
        teldeRaRouter: TeldeRaNavigator,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TeldeRaListEditorReducer,
        resourcesManager: ResourceProvider
    ): TeldeRaListController {
        // Adding screenJob to the IO dispatcher puts both elements into one context. A coroutine
        // launched with that context becomes a child of screenJob, so cancelling screenJob cancels
        // it. The controller receives neither mapper; they go only to the presenter.
        return TeldeRaListController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + screenJob,
            updater = reducer,
            initializeTeldeRa = initializeTeldeRa,
            uploadZenreRia = uploadZenreRia,
            uploadSoldeFenSubscription = uploadSoldeFenSubscription,
            teldeRaRouter = teldeRaRouter,
            resourcesManager = resourcesManager
        )
    }

    /**
     * This needs only the repository and the daily-recommendation setter. It does not touch the
     * profile, unlike provideUploadTeldeRa.
     */
    @Provides
    fun provideUploadSoldeFenSubscription(
        dataLocker: DataLocker,
        teldeRaRepository: ItemRepository,
        setSubscribedForDailySoldeFen: SetSubscribedForDailySoldeFen
    ): UploadSoldeFenSubscription {
        // The data lock and ItemRepository are passed along with the setter, and named arguments
        // keep each one in its own slot.
        return UploadSoldeFenSubscription(
            dataLocker = dataLocker,
            teldeRaRepository = teldeRaRepository,
            setSubscribedForDailySoldeFen = setSubscribedForDailySoldeFen
        )
    }

    @Provides
    fun provideUploadTeldeRa(
        dataLocker: DataLocker,
        teldeRaRepository: ItemRepository,
        saveNotificationType: SaveNotificationType,
        getCurrentProfile: GetCurrentProfile,
        updateCurrentProfileCache: UpdateCurrentProfileCache
    ): UploadTeldeRa {
        // Besides SaveNotificationType, this interactor takes both GetCurrentProfile and
        // UpdateCurrentProfileCache. Because the arguments are named, updateCurrentProfileCache
        // can be passed before getCurrentProfile even though the parameters are listed in the
        // other order.
        return UploadTeldeRa(
            dataLocker = dataLocker,
            teldeRaRepository = teldeRaRepository,
            saveNotificationType = saveNotificationType,
            updateCurrentProfileCache = updateCurrentProfileCache,
            getCurrentProfile = getCurrentProfile
        )
    }
}
