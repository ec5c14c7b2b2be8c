/*
 * Builds the objects behind the GarneNoPackage screen from dependencies passed in: use cases, a
 * reducer, a controller and a presenter factory. The only state the module keeps is the Job from
 * its constructor, which goes into the controller's coroutine context. Each provide call returns a
 * new instance. The use cases and the reducer must be built first, because the controller takes
 * them as arguments. The factory later pairs the reducer with the fragment.
 */
package garneno.di

import app.resources.ResourceProvider
import app.tariffs.cache.BindCardDataRepository
import app.tariffs.cache.BuyUnlimitedPackRepository
import app.tariffs.cache.BuyUnlimitedPriceListRepository
import app.tariffs.cache.RecurrentContextRepository
import app.tariffs.cache.UserDiscountsRepository
import analytics.core.EventHandler
import featuring.FeaturingManager
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.data.BuyPackageGateway
import com.zalmefen.tariffsImpl.interactor.ProcessPayment
import com.zalmefen.tariffsImpl.pages.garneNo.android.GarneNoPackageFragment
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackage
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackageReducer
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.SelectDaysCount
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.SetRecurrentPayment
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackageController
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackageFactory
import com.zalmefen.tariffsImpl.pages.garneNo.presentation.GarneNoPackagePresenter
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import kotlinx.coroutines.Job

/**
 * Cancelling this job stops the coroutines that run in the controller's default context, because
 * it is part of that context.
 */
internal class GarneNoPackageModule(
    private val job: Job
) {
    /**
     * Passes each argument through under the matching parameter name. Nothing is cached, so two
     * calls give two separate objects.
     */
    fun provideGarneNoPackage(
        dataLocker: DataLocker,
        garneNoPackageRepository: BuyUnlimitedPackRepository,
        unlimPackagePriceListRepository: BuyUnlimitedPriceListRepository,
        buyPackageGateway: BuyPackageGateway,
        bindCardRepository: BindCardDataRepository,
        featuringManager: FeaturingManager,
        discountsRepository: UserDiscountsRepository
    ): GarneNoPackage {
        return GarneNoPackage(
            dataLocker = dataLocker,
            garneNoPackageRepository = garneNoPackageRepository,
            unlimPackagePriceListRepository = unlimPackagePriceListRepository,
            buyPackageGateway = buyPackageGateway,
            bindCardRepository = bindCardRepository,
            featuringManager = featuringManager,
            discountsRepository = discountsRepository
        )
    }

    /**
     * Takes the results of provideGarneNoPackage, provideSelectDaysCount,
     * provideSetRecurrentPayment and provideGarneNoPackageReducer, so those must be produced
     * first. The reducer goes in as the controller's updater.
     */
    fun provideGarneNoPackageController(
        garneNoPackage: GarneNoPackage,
        selectDaysCount: SelectDaysCount,
        processPayment: ProcessPayment,
        tariffRouter: TariffsActionHandler,
        baseControllerDependencies: BaseControllerDependencies,
        setRecurrentPayment: SetRecurrentPayment,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: GarneNoPackageReducer,
        analyticsManager: EventHandler,
        resourcesManager: ResourceProvider,
        request: TariffsRequest
    ): GarneNoPackageController {
        // Adding job to the IO dispatcher gives one CoroutineContext. Its dispatcher runs work on
        // the cached thread pool, and its Job element makes coroutines started in it children of
        // the module's job.
        return GarneNoPackageController(
            baseControllerDependencies = baseControllerDependencies,
            updater = reducer,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            garneNoPackage = garneNoPackage,
            selectDaysCount = selectDaysCount,
            processPayment = processPayment,
            tariffRouter = tariffRouter,
            setRecurrentPayment = setRecurrentPayment,
            analyticsManager = analyticsManager,
            resourcesManager = resourcesManager,
            request = request
        )
    }

    /**
     * The reducer also receives RecurrentContextRepository, which GarneNoPackage is not given.
     */
    fun provideGarneNoPackageReducer(
        dataLocker: DataLocker,
        garneNoPackageRepository: BuyUnlimitedPackRepository,
        unlimPackagePriceListRepository: BuyUnlimitedPriceListRepository,
        recurrentContextRepository: RecurrentContextRepository,
        discountsRepository: UserDiscountsRepository
    ): GarneNoPackageReducer {
        // The parameter names change here: the price list repository is passed as
        // unlimPackagesPriceListRepository, and the recurrent context repository as
        // recurrentRepository.
        return GarneNoPackageReducer(
            dataLocker = dataLocker,
            garneNoPackageRepository = garneNoPackageRepository,
            unlimPackagesPriceListRepository = unlimPackagePriceListRepository,
            recurrentRepository = recurrentContextRepository,
            discountsRepository = discountsRepository
        )
    }

    // The fragment serves both as the presenter's screen and as its router.
    fun providePresenterFactory(
        reducer: GarneNoPackageReducer,
        resourcesManager: ResourceProvider
    ): GarneNoPackageFactory {
        // The anonymous factory captures reducer and resourcesManager, so every presenter it
        // creates shares them. Each createPresenter call still makes a new presenter bound to the
        // fragment it is given.
        return object : GarneNoPackageFactory {
            override fun createPresenter(fragment: GarneNoPackageFragment): GarneNoPackagePresenter {
                return GarneNoPackagePresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    resourcesManager = resourcesManager,
                    view = fragment
                )
            }
        }
    }

    /**
     * The pack repository is passed under the name repository. SetRecurrentPayment below takes the
     * same two kinds of dependency.
     */
    fun provideSelectDaysCount(
        dataLocker: DataLocker,
        garneNoPackageRepository: BuyUnlimitedPackRepository
    ): SelectDaysCount {
        return SelectDaysCount(
            dataLocker = dataLocker,
            repository = garneNoPackageRepository
        )
    }

    /**
     * Built like SelectDaysCount, except that the repository keeps the parameter name
     * garneNoPackageRepository.
     */
    fun provideSetRecurrentPayment(
        dataLocker: DataLocker,
        garneNoPackageRepository: BuyUnlimitedPackRepository
    ): SetRecurrentPayment {
        return SetRecurrentPayment(
            dataLocker = dataLocker,
            garneNoPackageRepository = garneNoPackageRepository
        )
    }
}
