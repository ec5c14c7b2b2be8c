/*
 * Builds the limited cart screen's controller, interactors, reducer and presenter factory from
 * repositories, a data locker and shared app services. A caller asks for each piece and passes in
 * what it depends on. The reducer built here is the controller's updater, and it is also the
 * reducer that each presenter made by the factory receives. The job held by the module is combined
 * with the dispatcher to form the controller's coroutine context.
 */
package tariffs.limitedcart.di

import app.resources.ResourceProvider
import app.tariffs.cache.BuyLimitedPriceListRepository
import app.tariffs.cache.LimitedPacksRepository
import app.tariffs.cache.LimitedPriceListRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.interactor.InitLimitedTariffsForCity
import com.zalmefen.tariffsImpl.pages.limitedCart.android.LimitedCartFragment
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.ClearAllCategories
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.GetSelectedCityId
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.InitBuyLimitedPackage
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.InitLimitedPackages
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.LimitedCartReducer
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.ToggleCategory
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartController
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartPresenter
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartPresenterFactory
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import offers.buylimited.BuyLimitedPackageRepository
import featuring.FeaturingManager
import profile.GetCurrentProfile
import kotlinx.coroutines.Job

/**
 * The job is supplied from outside. Coroutines started in a context built with it become its
 * children, so cancelling this job cancels the controller's work.
 */
internal class LimitedCartModule(private val job: Job) {

    /**
     * Wires the controller from the interactors below. The reducer is passed under the name
     * updater.
     */
    fun provideLimitedCartController(
        tariffRouter: TariffsActionHandler,
        initLimitedPackages: InitLimitedPackages,
        initLimitedTariffsForCity: InitLimitedTariffsForCity,
        toggleCategory: ToggleCategory,
        getSelectedCityId: GetSelectedCityId,
        baseControllerDependencies: BaseControllerDependencies,
        clearAllCategories: ClearAllCategories,
        initBuyLimitedPackage: InitBuyLimitedPackage,
        dispatcher: CachedThreadPoolDispatcher,
        reducer: LimitedCartReducer
    ): LimitedCartController {
        return LimitedCartController(
            baseControllerDependencies = baseControllerDependencies,
            updater = reducer,
            defaultCoroutineContext = dispatcher + job,
            initLimitedPackages = initLimitedPackages,
            initLimitedTariffsForCity = initLimitedTariffsForCity,
            initBuyLimitedPackage = initBuyLimitedPackage,
            toggleCategory = toggleCategory,
            tariffRouter = tariffRouter,
            getSelectedCityId = getSelectedCityId,
            clearAllCategories = clearAllCategories
        )
    }

    /**
     * Gives the selected city lookup the data locker and the limited price list repository.
     */
    fun provideGetSelectedCityId(
        dataLocker: DataLocker,
        limitedPackagePriceListRepository: LimitedPriceListRepository
    ): GetSelectedCityId {
        return GetSelectedCityId(dataLocker, limitedPackagePriceListRepository)
    }

    /**
     * Builds the interactor that uses the purchase repository, both price lists, the package
     * repository and feature flags.
     */
    fun provideInitBuyLimitedPackage(
        dataLocker: DataLocker,
        buyLimitedPackageRepository: BuyLimitedPackageRepository,
        limitedPackagePriceListRepository: LimitedPriceListRepository,
        buyLimitedPackagePriceListRepository: BuyLimitedPriceListRepository,
        limitedPackageRepository: LimitedPacksRepository,
        featuringManager: FeaturingManager
    ): InitBuyLimitedPackage {
        // These arguments are positional. Their order must match InitBuyLimitedPackage's
        // constructor parameter by parameter, because the two price list repositories are told
        // apart only by position.
        return InitBuyLimitedPackage(
            dataLocker,
            buyLimitedPackageRepository,
            buyLimitedPackagePriceListRepository,
            limitedPackagePriceListRepository,
            limitedPackageRepository,
            featuringManager
        )
    }

    /**
     * Builds the package loader from the current profile lookup and the per-city tariff
     * initializer. The same InitLimitedTariffsForCity type is also handed to the controller
     * directly.
     */
    fun provideInitLimitedPackages(
        getCurrentProfile: GetCurrentProfile,
        initLimitedTariffsForCity: InitLimitedTariffsForCity
    ): InitLimitedPackages {
        return InitLimitedPackages(getCurrentProfile, initLimitedTariffsForCity)
    }

    /**
     * Builds the reducer from the data locker and both limited repositories. The controller uses
     * it as updater, and the presenter factory uses it as reducer.
     */
    fun provideLimitedCartReducer(
        dataLocker: DataLocker,
        limitedPackagePriceListRepository: LimitedPriceListRepository,
        limitedPackageRepository: LimitedPacksRepository
    ): LimitedCartReducer {
        return LimitedCartReducer(
            dataLocker = dataLocker,
            limitedPackageRepository = limitedPackageRepository,
            limitedPackagePriceListRepository = limitedPackagePriceListRepository
        )
    }

    fun provideLimitedCartPresentationFactory(
        reducer: LimitedCartReducer,
        resourcesManager: ResourceProvider
    ): LimitedCartPresenterFactory {
        // The anonymous factory captures the reducer and the resource provider. Each
        // createPresenter call returns a new presenter in which the fragment is both the view and
        // the lifecycle owner.
        return object : LimitedCartPresenterFactory {
            override fun createPresenter(fragment: LimitedCartFragment): LimitedCartPresenter {
                return LimitedCartPresenter(
                    reducer = reducer,
                    view = fragment,
                    lifecycleOwner = fragment,
                    resourcesManager = resourcesManager
                )
            }
        }
    }

    /**
     * Builds the category toggle interactor on top of the data locker and the package repository.
     */
    fun provideToggleCategory(
        dataLocker: DataLocker,
        limitedPackageRepository: LimitedPacksRepository
    ): ToggleCategory {
        return ToggleCategory(dataLocker, limitedPackageRepository)
    }
}
