/*
 * Builds the unlimited-package cart screen by hand: repositories, DataLocker and other services
 * come in as arguments, and each method returns a new reducer, interactor, presenter factory or
 * controller on every call, with no caching. Both the presenter factory and
 * createUnlimCartController take a reducer parameter, and they share state only if the caller
 * passes the same instance to each. The only state the module holds is the job given to its
 * constructor, which ties the controller's coroutine context to the caller's lifetime.
 */
package tariffs.unlimcart.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.interactor.InitUnlimPackagesForCity
import com.zalmefen.tariffsImpl.pages.unlimCart.android.UnlimCartFragment
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ClearAllCategories
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.GetSelectedCityId
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.InitGarneNoPackage
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.InitUnlimPackagePicker
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.SetSelectedCategory
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleAllSubcategories
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleSubcategory
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartController
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartPresenter
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartPresenterFactory
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import app.resources.ResourceProvider
import app.data.results.CitiesLoader
import app.tariffs.cache.BuyUnlimitedPackRepository
import app.tariffs.cache.BuyUnlimitedPriceListRepository
import app.tariffs.cache.UnlimitedPacksRepository
import app.tariffs.cache.UnlimitedPriceListRepository
import app.tariffs.cache.UserDiscountsRepository
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import profile.GetCurrentProfile

internal class UnlimCartModule(
    private val job: Job,
) {

    /**
     * Every presenter made by the returned factory shares this reducer and resource provider.
     */
    fun provideUnlimCartPresenterFactory(
        reducer: UnlimCartReducer,
        resourcesManager: ResourceProvider,
    ): UnlimCartPresenterFactory {
        return UnlimCartPresenterProvider(reducer, resourcesManager)
    }

    fun provideUnlimCartReducer(
        dataLocker: DataLocker,
        limitedPackagePriceListRepository: UnlimitedPriceListRepository,
        limitedPackageRepository: UnlimitedPacksRepository,
        getCities: CitiesLoader,
        discountsRepository: UserDiscountsRepository,
    ): UnlimCartReducer {
        // The packs repository goes before the price list repository here, the reverse of this
        // method's parameter order.
        return UnlimCartReducer(
            dataLocker,
            limitedPackageRepository,
            limitedPackagePriceListRepository,
            getCities,
            discountsRepository,
        )
    }

    fun provideInitUnlimPackagePicker(
        getCurrentProfile: GetCurrentProfile,
        initUnlimPackagesForCity: InitUnlimPackagesForCity,
    ): InitUnlimPackagePicker {
        return InitUnlimPackagePicker(getCurrentProfile, initUnlimPackagesForCity)
    }

    fun provideGetSelectedCityId(
        dataLocker: DataLocker,
        unlimPackagePriceListRepository: UnlimitedPriceListRepository,
    ): GetSelectedCityId {
        return GetSelectedCityId(dataLocker, unlimPackagePriceListRepository)
    }

    fun provideToggleSubcategory(
        dataLocker: DataLocker,
        unlimPackageRepository: UnlimitedPacksRepository,
        unlimPackagePriceListRepository: UnlimitedPriceListRepository,
    ): ToggleSubcategory {
        return ToggleSubcategory(
            dataLocker,
            unlimPackageRepository,
            unlimPackagePriceListRepository,
        )
    }

    fun provideToggleAllSubcategories(
        dataLocker: DataLocker,
        unlimPackageRepository: UnlimitedPacksRepository,
        priceListRepository: UnlimitedPriceListRepository,
    ): ToggleAllSubcategories {
        return ToggleAllSubcategories(
            dataLocker,
            unlimPackageRepository,
            priceListRepository,
        )
    }

    fun provideSetSelectedCategory(
        dataLocker: DataLocker,
        unlimPackageRepository: UnlimitedPacksRepository,
    ): SetSelectedCategory {
        return SetSelectedCategory(dataLocker, unlimPackageRepository)
    }

    fun provideInitGarneNoPackage(
        dataLocker: DataLocker,
        garneNoPackageRepository: BuyUnlimitedPackRepository,
        unlimPackagePriceListRepository: UnlimitedPriceListRepository,
        garneNoPackagePriceListRepository: BuyUnlimitedPriceListRepository,
        unlimPackageRepository: UnlimitedPacksRepository,
        featuringManager: FeaturingManager,
    ): InitGarneNoPackage {
        // garneNoPackagePriceListRepository is passed last, after featuringManager, and
        // unlimPackageRepository comes before it, so the argument order differs from the parameter
        // list. Keep it in step with InitGarneNoPackage's constructor when editing either one.
        return InitGarneNoPackage(
            dataLocker,
            garneNoPackageRepository,
            unlimPackagePriceListRepository,
            unlimPackageRepository,
            featuringManager,
            garneNoPackagePriceListRepository,
        )
    }

    /**
     * Factory returned by provideUnlimCartPresenterFactory. create may run many times, and each
     * presenter gets the same reducer instance held here.
     */
    class UnlimCartPresenterProvider(
        private val reducer: UnlimCartReducer,
        private val resourcesManager: ResourceProvider,
    ) : UnlimCartPresenterFactory {

        override fun create(fragment: UnlimCartFragment): UnlimCartPresenter {
            // The fragment fills two separate constructor parameters of UnlimCartPresenter, so it
            // must satisfy both of those roles.
            return UnlimCartPresenter(reducer, fragment, fragment, resourcesManager)
        }
    }

    /**
     * Assembles the controller from the interactors above plus the router and the base
     * dependencies. setSelectedCategory and toggleSubcategory are passed in the reverse of their
     * parameter order.
     */
    fun createUnlimCartController(
        initUnlimPackagesForCity: InitUnlimPackagesForCity,
        initUnlimPackagePicker: InitUnlimPackagePicker,
        getSelectedCityId: GetSelectedCityId,
        tariffRouter: TariffsActionHandler,
        setSelectedCategory: SetSelectedCategory,
        toggleSubcategory: ToggleSubcategory,
        toggleAllSubcategories: ToggleAllSubcategories,
        baseControllerDependencies: BaseControllerDependencies,
        clearAllCategories: ClearAllCategories,
        initGarneNoPackage: InitGarneNoPackage,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: UnlimCartReducer,
    ): UnlimCartController {
        return UnlimCartController(
            reducer,
            baseControllerDependencies,
            applicationIoCoroutineDispatcher + job,
            initUnlimPackagesForCity,
            initUnlimPackagePicker,
            getSelectedCityId,
            tariffRouter,
            toggleSubcategory,
            setSelectedCategory,
            toggleAllSubcategories,
            clearAllCategories,
            initGarneNoPackage,
        )
    }
}
