/*
 * Builds the tariffs screen's repositories, gateways, interactors, controller and presenter
 * factory for TariffsComponent. Repositories wrap a RepositoryDelegate, and gateways wrap network
 * interactors, loaders or the Retrofit-created TariffApi. Most interactors combine a DataLocker
 * with those gateways and repositories. The two constructor values tie the graph to one screen:
 * screenJob becomes part of the controller's coroutine context, and request is passed to the
 * controller and exposed as a binding. Every provider except providePresenter is worker-scoped, so
 * each of those types is built at most once per component and the same instance reaches every
 * consumer.
 */
package tariffs.di

import analytics.core.EventHandler
import app.tariffs.BuyLimitedPackRepository
import app.tariffs.cache.BindCardDataRepository
import app.tariffs.cache.BoundCardInfoRepository
import app.tariffs.cache.BuyLimitedPriceListRepository
import app.tariffs.cache.BuyUnlimitedPackRepository
import app.tariffs.cache.BuyUnlimitedPriceListRepository
import app.tariffs.cache.CardsRepository
import app.tariffs.cache.LimitedPacksRepository
import app.tariffs.cache.LimitedPriceListRepository
import app.tariffs.cache.MyTariffsRepository
import app.tariffs.cache.RecurrentContextRepository
import app.tariffs.cache.UnlimitedPacksRepository
import app.tariffs.cache.UnlimitedPriceListRepository
import app.tariffs.cache.UserDiscountsRepository
import app.tariffs.limited.LimitedTariffRepositoryImpl
import app.tariffs.unlim.GarvaZaRepositoryImpl
import app.garvaza.GarvaZaRepository
import app.data.results.CategoriesLoader
import app.data.results.CitiesLoader
import featuring.FeaturingManager
import tariff.LimitedTariffRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.money.GetOrderStatus
import com.zalmefen.network.interactors.zendaLix.CreateOfferPack
import com.zalmefen.network.interactors.zendaLix.ExistingCardVerification
import com.zalmefen.network.interactors.zendaLix.GetPackages
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts
import com.zalmefen.network.interactors.zendaLix.NewCardVerification
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.data.BuyPackageGateway
import com.zalmefen.tariffsImpl.data.CardGateway
import com.zalmefen.tariffsImpl.data.MyTariffsGateway
import com.zalmefen.tariffsImpl.data.TariffApi
import com.zalmefen.tariffsImpl.data.TariffsGateway
import com.zalmefen.tariffsImpl.interactor.EmptyStateReducer
import com.zalmefen.tariffsImpl.interactor.InitLimitedTariffsForCity
import com.zalmefen.tariffsImpl.interactor.InitMyTariffList
import com.zalmefen.tariffsImpl.interactor.InitUnlimPackagesForCity
import com.zalmefen.tariffsImpl.interactor.ProcessPayment
import com.zalmefen.tariffsImpl.interactor.UpdateLimitedTariff
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList
import com.zalmefen.tariffsImpl.interactor.UpdateGarvaZa
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.UpdateTariff
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.tariffsImpl.presentation.TariffsController
import com.zalmefen.tariffsImpl.presentation.TariffsPresenter
import com.zalmefen.tariffsImpl.presentation.TariffsPresenterFactory
import com.zalmefen.tariffsImpl.android.TariffsFragment
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import retrofit2.Retrofit
import offers.buylimited.BuyLimitedPackageRepository

/**
 * screenJob is used only to build the controller's context, and request is only handed out;
 * neither is replaced after construction.
 */
@Module
internal class TariffsModule(
    private val screenJob: Job,
    private val request: TariffsRequest
) {

    /**
     * One reducer instance is shared by the controller, as its updater, and by every presenter
     * from providePresenterFactory, which links the two sides.
     */
    @Provides
    @WorkerScope
    fun provideReducer(): EmptyStateReducer {
        return EmptyStateReducer()
    }

    /**
     * UnlimitedPriceListRepository and UnlimitedPacksRepository feed InitUnlimPackagesForCity, and
     * like the other repositories they receive only a RepositoryDelegate.
     */
    @Provides
    @WorkerScope
    fun providePriceListRepository(repositoryDelegate: RepositoryDelegate): UnlimitedPriceListRepository {
        return UnlimitedPriceListRepository(repositoryDelegate)
    }

    @Provides
    @WorkerScope
    fun provideUnlimPackageRepository(repositoryDelegate: RepositoryDelegate): UnlimitedPacksRepository {
        return UnlimitedPacksRepository(repositoryDelegate)
    }

    /**
     * Binds the GarvaZaRepository interface to GarvaZaRepositoryImpl, so consumers that ask for
     * the interface get this one scoped instance.
     */
    @Provides
    @WorkerScope
    fun provideGarvaZaRepository(repositoryDelegate: RepositoryDelegate): GarvaZaRepository {
        return GarvaZaRepositoryImpl(repositoryDelegate)
    }

    /**
     * Receives the same BoundCardInfoRepository instance as UpdateGarvaZa.
     */
    @Provides
    @WorkerScope
    fun provideUpdateLimitedTariff(
        dataLocker: DataLocker,
        myTariffsGateway: MyTariffsGateway,
        limitedTariffRepository: LimitedTariffRepository,
        boundCardInfoRepository: BoundCardInfoRepository
    ): UpdateLimitedTariff {
        return UpdateLimitedTariff(
            dataLocker = dataLocker,
            tariffsGateway = myTariffsGateway,
            tariffRepository = limitedTariffRepository,
            boundCardInfoRepository = boundCardInfoRepository
        )
    }

    /**
     * Shares one MyTariffsRepository and one MyTariffsGateway with InitMyTariffList, because both
     * come from scoped providers.
     */
    @Provides
    @WorkerScope
    fun provideUpdateMyTariffList(
        dataLocker: DataLocker,
        myTariffsGateway: MyTariffsGateway,
        repository: MyTariffsRepository
    ): UpdateMyTariffList {
        return UpdateMyTariffList(
            dataLocker = dataLocker,
            myTariffsGateway = myTariffsGateway,
            repository = repository
        )
    }

    /**
     * Built from the scoped UpdateGarvaZa and UpdateLimitedTariff, so it reuses those exact
     * instances rather than new copies.
     */
    @Provides
    @WorkerScope
    fun provideUpdateTariff(
        dataLocker: DataLocker,
        bindCardRepository: BindCardDataRepository,
        updateGarvaZa: UpdateGarvaZa,
        updateLimitedTariff: UpdateLimitedTariff
    ): UpdateTariff {
        return UpdateTariff(
            dataLocker = dataLocker,
            bindCardRepository = bindCardRepository,
            updateGarvaZa = updateGarvaZa,
            updateLimitedTariff = updateLimitedTariff
        )
    }

    /**
     * Its position after provideUpdateTariff does not matter, because Dagger resolves dependencies
     * by type, not by method order.
     */
    @Provides
    @WorkerScope
    fun provideUpdateGarvaZa(
        dataLocker: DataLocker,
        myTariffsGateway: MyTariffsGateway,
        garvaZaRepository: GarvaZaRepository,
        boundCardInfoDataRepository: BoundCardInfoRepository
    ): UpdateGarvaZa {
        return UpdateGarvaZa(
            dataLocker = dataLocker,
            tariffsGateway = myTariffsGateway,
            garvaZaRepository = garvaZaRepository,
            boundCardInfoRepository = boundCardInfoDataRepository
        )
    }

    /**
     * UpdateTariff is the consumer of BindCardDataRepository in this module.
     */
    @Provides
    @WorkerScope
    fun provideBindCardRepository(repositoryDelegate: RepositoryDelegate): BindCardDataRepository {
        return BindCardDataRepository(repositoryDelegate)
    }

    @Provides
    @WorkerScope
    fun provideBoundCardInfoRepository(repositoryDelegate: RepositoryDelegate): BoundCardInfoRepository {
        return BoundCardInfoRepository(repositoryDelegate)
    }

    /**
     * Dagger picks a provider by return type alone, so method names here have no effect on which
     * binding is used; for example, provideCardRepository supplies BuyLimitedPriceListRepository
     * and provideFeatureRepository supplies CardsRepository.
     */
    @Provides
    @WorkerScope
    fun provideCardRepository(repositoryDelegate: RepositoryDelegate): BuyLimitedPriceListRepository {
        return BuyLimitedPriceListRepository(repositoryDelegate)
    }

    /**
     * Builds a BuyLimitedPackRepository but registers it under the BuyLimitedPackageRepository
     * type, so only requests for that type receive it.
     */
    @Provides
    @WorkerScope
    fun provideCategoryRepository(repositoryDelegate: RepositoryDelegate): BuyLimitedPackageRepository {
        return BuyLimitedPackRepository(repositoryDelegate)
    }

    /**
     * Wraps the CreateOfferPack interactor and adds no other dependency.
     */
    @Provides
    @WorkerScope
    fun provideBuyPackageGateway(createOfferPack: CreateOfferPack): BuyPackageGateway {
        return BuyPackageGateway(createOfferPack)
    }

    @Provides
    @WorkerScope
    fun provideOffersRepository(repositoryDelegate: RepositoryDelegate): BuyUnlimitedPriceListRepository {
        return BuyUnlimitedPriceListRepository(repositoryDelegate)
    }

    @Provides
    @WorkerScope
    fun provideRecurrentRepository(repositoryDelegate: RepositoryDelegate): BuyUnlimitedPackRepository {
        return BuyUnlimitedPackRepository(repositoryDelegate)
    }

    /**
     * Combines the new-card and existing-card verification interactors in one gateway; they are
     * passed by position, so their order must match the CardGateway constructor.
     */
    @Provides
    @WorkerScope
    fun provideCardGateway(
        newCardVerification: NewCardVerification,
        existingCardVerification: ExistingCardVerification
    ): CardGateway {
        return CardGateway(newCardVerification, existingCardVerification)
    }

    @Provides
    @WorkerScope
    fun provideFeatureRepository(repositoryDelegate: RepositoryDelegate): CardsRepository {
        return CardsRepository(repositoryDelegate = repositoryDelegate)
    }

    /**
     * analyticsManager has the same EventHandler type that AnalyticsTracker calls, and it comes
     * from outside this module.
     */
    @Provides
    @WorkerScope
    fun provideTariffsController(
        baseControllerDependencies: BaseControllerDependencies,
        initMyTariffList: InitMyTariffList,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: EmptyStateReducer,
        analyticsManager: EventHandler
    ): TariffsController {
        // The context joins the IO dispatcher with screenJob, so coroutines started in it run on
        // that dispatcher as children of screenJob, and cancelling screenJob cancels them.
        return TariffsController(
            baseControllerDependencies = baseControllerDependencies,
            updater = reducer,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + screenJob,
            initMyTariffList = initMyTariffList,
            analyticsManager = analyticsManager,
            tariffsRequest = request
        )
    }

    /**
     * One scoped instance goes to both InitMyTariffList and TariffsGateway.
     */
    @Provides
    @WorkerScope
    fun provideDiscountsRepository(repositoryDelegate: RepositoryDelegate): UserDiscountsRepository {
        return UserDiscountsRepository(repositoryDelegate)
    }

    @Provides
    @WorkerScope
    fun provideInitLimitedTariffs(
        dataLocker: DataLocker,
        limitedPackagePriceListRepository: LimitedPriceListRepository,
        limitedPackageRepository: LimitedPacksRepository,
        limitedTariffsGateway: TariffsGateway
    ): InitLimitedTariffsForCity {
        // Shares the scoped TariffsGateway with InitUnlimPackagesForCity, and the named arguments
        // make the different parameter order harmless.
        return InitLimitedTariffsForCity(
            dataLocker = dataLocker,
            limitedPackageRepository = limitedPackageRepository,
            limitedPackagePriceListRepository = limitedPackagePriceListRepository,
            tariffsGateway = limitedTariffsGateway
        )
    }

    @Provides
    @WorkerScope
    fun provideInitMyTariffList(
        dataLocker: DataLocker,
        myTariffsGateway: MyTariffsGateway,
        repository: MyTariffsRepository,
        recurrentContextRepository: RecurrentContextRepository,
        featuringManager: FeaturingManager,
        getUserDiscounts: GetUserDiscounts,
        discountsRepository: UserDiscountsRepository
    ): InitMyTariffList {
        // Of the interactors built here, only InitMyTariffList is a direct argument of
        // TariffsController.
        return InitMyTariffList(
            dataLocker = dataLocker,
            myTariffsGateway = myTariffsGateway,
            repository = repository,
            recurrentContextRepository = recurrentContextRepository,
            featuringManager = featuringManager,
            getUserDiscounts = getUserDiscounts,
            discountsRepository = discountsRepository
        )
    }

    @Provides
    @WorkerScope
    fun provideInitUnlimPackages(
        dataLocker: DataLocker,
        gateway: TariffsGateway,
        priceListRepository: UnlimitedPriceListRepository,
        unlimPackageRepository: UnlimitedPacksRepository
    ): InitUnlimPackagesForCity {
        return InitUnlimPackagesForCity(
            gateway = gateway,
            dataLocker = dataLocker,
            unlimPackageRepository = unlimPackageRepository,
            priceListRepository = priceListRepository
        )
    }

    /**
     * LimitedPriceListRepository and LimitedPacksRepository both go into
     * InitLimitedTariffsForCity.
     */
    @Provides
    @WorkerScope
    fun provideLimitedPriceRepository(repositoryDelegate: RepositoryDelegate): LimitedPriceListRepository {
        return LimitedPriceListRepository(repositoryDelegate)
    }

    @Provides
    @WorkerScope
    fun provideLimitedPackageRepository(repositoryDelegate: RepositoryDelegate): LimitedPacksRepository {
        return LimitedPacksRepository(repositoryDelegate)
    }

    /**
     * Binds the LimitedTariffRepository interface to LimitedTariffRepositoryImpl, and
     * UpdateLimitedTariff receives this instance.
     */
    @Provides
    @WorkerScope
    fun provideLimitedTariffRepository(repositoryDelegate: RepositoryDelegate): LimitedTariffRepository {
        return LimitedTariffRepositoryImpl(repositoryDelegate)
    }

    /**
     * One gateway instance is shared by InitMyTariffList, UpdateMyTariffList, UpdateLimitedTariff
     * and UpdateGarvaZa.
     */
    @Provides
    @WorkerScope
    fun provideMyTariffsGateway(apiInterface: TariffApi): MyTariffsGateway {
        return MyTariffsGateway(apiInterface)
    }

    @Provides
    @WorkerScope
    fun provideMyTariffsRepository(repositoryDelegate: RepositoryDelegate): MyTariffsRepository {
        return MyTariffsRepository(repositoryDelegate)
    }

    @Provides
    @WorkerScope
    fun providePresenterFactory(reducer: EmptyStateReducer): TariffsPresenterFactory {
        return object : TariffsPresenterFactory {
            /**
             * Each call builds a new TariffsPresenter, so presenters are not scoped even though
             * the factory is. The fragment serves as both lifecycle owner and view. For example, a
             * recreated fragment gets a new presenter bound to it while the reducer stays the
             * same.
             */
            override fun createPresenter(fragment: TariffsFragment): TariffsPresenter {
                return TariffsPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment
                )
            }
        }
    }

    /**
     * Gets only the order-status interactor and depends on nothing else built in this module.
     */
    @Provides
    @WorkerScope
    fun provideProcessPayment(getOrderStatus: GetOrderStatus): ProcessPayment {
        return ProcessPayment(
            getOrderStatus = getOrderStatus
        )
    }

    @Provides
    @WorkerScope
    fun provideRequest(): TariffsRequest {
        // Exposes the constructor's request object, the same one handed to TariffsController, so
        // every consumer in the graph reads one request.
        return request
    }

    @Provides
    @WorkerScope
    fun provideRecurrentContextRepository(repositoryDelegate: RepositoryDelegate): RecurrentContextRepository {
        return RecurrentContextRepository(repositoryDelegate)
    }

    @Provides
    @WorkerScope
    fun provideApiInterface(retrofit: Retrofit): TariffApi {
        // Retrofit generates the TariffApi implementation from the interface's annotations, and
        // the scope keeps one generated instance, which MyTariffsGateway uses.
        return retrofit.create(TariffApi::class.java)
    }

    /**
     * This provider is unscoped but returns the scoped controller, so every TariffsActionHandler
     * request gets the same TariffsController object.
     */
    @Provides
    fun providePresenter(controller: TariffsController): TariffsActionHandler {
        return controller
    }

    @Provides
    @WorkerScope
    fun provideTariffsGateway(
        getCategories: CategoriesLoader,
        getCities: CitiesLoader,
        getPackages: GetPackages,
        repository: UserDiscountsRepository,
        dataLocker: DataLocker
    ): TariffsGateway {
        // Combines the category, city and package loaders with UserDiscountsRepository and
        // DataLocker, and both InitLimitedTariffsForCity and InitUnlimPackagesForCity receive this
        // instance.
        return TariffsGateway(
            getCategories = getCategories,
            getCities = getCities,
            getPackages = getPackages,
            repository = repository,
            dataLocker = dataLocker
        )
    }
}
