/*
 * Builds the buy-limited-package screen by hand, through provider methods. The interactors all
 * take a DataLocker and BuyLimitedPackageRepository, plus other collaborators as each one needs.
 * The reducer adds the price-list and recurrent-context repositories. The controller combines the
 * interactors, the reducer, analytics, the routing handler and a coroutine context built from the
 * IO dispatcher and the module's job. The presenter factory binds a reducer to each fragment it
 * receives. Every provider call returns a new object, and the job is the only state the module
 * keeps.
 */
package tariffs.buylimited

import featuring.FeaturingManager
import app.resources.ResourceProvider
import app.tariffs.cache.BindCardDataRepository
import app.tariffs.cache.BuyLimitedPriceListRepository
import app.tariffs.cache.RecurrentContextRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.data.BuyPackageGateway
import com.zalmefen.tariffsImpl.interactor.ProcessPayment
import com.zalmefen.tariffsImpl.pages.buyLimited.android.BuyLimitedPackageFragment
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackage
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackageReducer
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.ChangeRecurrentSelected
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.SetSelectedOffersCount
import com.zalmefen.tariffsImpl.pages.buyLimited.presentation.BuyLimitedPackageController
import com.zalmefen.tariffsImpl.pages.buyLimited.presentation.BuyLimitedPackagePresenter
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import kotlinx.coroutines.Job
import offers.buylimited.BuyLimitedPackageRepository
import analytics.core.EventHandler

/**
 * The job becomes part of the controller's coroutine context, so cancelling it cancels the
 * controller's launched work.
 */
internal class BuyLimitedPackageModule(private val job: Job) {

    fun provideBuyLimitedPackage(
        dataLocker: DataLocker,
        limitedPackagePriceListRepository: BuyLimitedPriceListRepository,
        buyLimitedPackageRepository: BuyLimitedPackageRepository,
        buyPackageGateway: BuyPackageGateway,
        bindCardRepository: BindCardDataRepository,
        featuringManager: FeaturingManager,
    ): BuyLimitedPackage {
        // Arguments are positional, and the package repository comes before the price-list
        // repository here, which is the reverse of the parameter order. The repository types
        // differ, so a swap fails to compile rather than silently mixing them up.
        return BuyLimitedPackage(
            dataLocker,
            buyLimitedPackageRepository,
            limitedPackagePriceListRepository,
            buyPackageGateway,
            bindCardRepository,
            featuringManager
        )
    }

    fun provideBuyLimitedPackageReducer(
        dataLocker: DataLocker,
        buyLimitedPackageRepository: BuyLimitedPackageRepository,
        limitedPackagePriceListRepository: BuyLimitedPriceListRepository,
        recurrentContextRepository: RecurrentContextRepository,
        resourcesManager: ResourceProvider
    ): BuyLimitedPackageReducer {
        // This reducer takes the price-list repository before the package repository, the opposite
        // order from BuyLimitedPackage. Check each constructor separately when editing.
        return BuyLimitedPackageReducer(
            dataLocker,
            limitedPackagePriceListRepository,
            buyLimitedPackageRepository,
            recurrentContextRepository,
            resourcesManager
        )
    }

    fun provideChangeRecurrentSelected(
        dataLocker: DataLocker,
        buyLimitedPackageRepository: BuyLimitedPackageRepository
    ): ChangeRecurrentSelected {
        // Built from the same two dependencies as SetSelectedOffersCount, but it is a separate
        // interactor.
        return ChangeRecurrentSelected(
            dataLocker,
            buyLimitedPackageRepository
        )
    }

    /**
     * Unlike in the TellaNex module, the request arrives here as a parameter rather than being
     * held by the module.
     */
    fun provideBuyLimitedPackageController(
        buyLimitedPackage: BuyLimitedPackage,
        setSelectedOffersCount: SetSelectedOffersCount,
        processPayment: ProcessPayment,
        tariffRouter: TariffsActionHandler,
        baseControllerDependencies: BaseControllerDependencies,
        buyLimitedPackageReducer: BuyLimitedPackageReducer,
        changeRecurrentSelected: ChangeRecurrentSelected,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        analyticsManager: EventHandler,
        resourcesManager: ResourceProvider,
        request: TariffsRequest
    ): BuyLimitedPackageController {
        // All eleven arguments are positional, so their order must match the controller's
        // constructor exactly. The third argument combines the dispatcher with the job, which
        // makes the job the parent of launched coroutines.
        return BuyLimitedPackageController(
            baseControllerDependencies,
            buyLimitedPackageReducer,
            applicationIoCoroutineDispatcher + job,
            setSelectedOffersCount,
            buyLimitedPackage,
            processPayment,
            tariffRouter,
            changeRecurrentSelected,
            analyticsManager,
            resourcesManager,
            request
        )
    }

    fun providePresenterFactory(
        reducer: BuyLimitedPackageReducer,
        resourcesManager: ResourceProvider
    ): PresenterFactory {
        // The anonymous factory captures the reducer and resources, and builds a new presenter on
        // each call.
        return object : PresenterFactory {
            override fun createPresenter(fragment: BuyLimitedPackageFragment): BuyLimitedPackagePresenter {
                // The same fragment serves as both the view and the lifecycle owner, so the
                // presenter's observation follows that fragment's lifecycle.
                return BuyLimitedPackagePresenter(
                    reducer = reducer,
                    view = fragment,
                    lifecycleOwner = fragment,
                    resourcesManager = resourcesManager
                )
            }
        }
    }

    /**
     * Shares its dependency shape with ChangeRecurrentSelected, but produces a different
     * interactor.
     */
    fun provideSetSelectedOffersCount(
        dataLocker: DataLocker,
        buyLimitedPackageRepository: BuyLimitedPackageRepository
    ): SetSelectedOffersCount {
        return SetSelectedOffersCount(
            dataLocker,
            buyLimitedPackageRepository
        )
    }
}
