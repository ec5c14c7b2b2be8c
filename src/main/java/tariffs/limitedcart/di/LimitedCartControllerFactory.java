/*
 * Supplies LimitedCartController to Dagger by handing ten resolved dependencies to
 * LimitedCartModule.provideLimitedCartController. Among them are InitLimitedPackages,
 * GetSelectedCityId, InitBuyLimitedPackage, ToggleCategory and LimitedCartReducer, the same types
 * that other factories in this package build. Asking for a controller therefore resolves those
 * dependencies through whatever providers were passed to create(). create() only stores providers;
 * get() resolves them all and delegates to the static createController, which makes the module
 * call and its null check.
 */
package tariffs.limitedcart.di;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.tariffsImpl.interactor.InitLimitedTariffsForCity;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.ClearAllCategories;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.GetSelectedCityId;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.InitBuyLimitedPackage;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.InitLimitedPackages;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.LimitedCartReducer;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.ToggleCategory;
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartController;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LimitedCartControllerFactory implements Factory<LimitedCartController> {
    private final LimitedCartModule module;
    /**
     * Yields the TariffsActionHandler that the module takes first, as tariffsActionHandler.
     */
    private final Provider<TariffsActionHandler> presenterProvider;
    private final Provider<InitLimitedPackages> packagesProvider;
    private final Provider<InitLimitedTariffsForCity> tariffsProvider;
    private final Provider<ToggleCategory> toggleCategoryProvider;
    private final Provider<GetSelectedCityId> selectedCityIdProvider;
    /**
     * Yields BaseControllerDependencies, passed to the module sixth as dependencies.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<ClearAllCategories> clearCategoriesProvider;
    private final Provider<InitBuyLimitedPackage> buyPackageProvider;
    /**
     * Yields the CachedThreadPoolDispatcher passed to the module as dispatcher.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    /**
     * Yields the LimitedCartReducer passed to the module last; the same type also feeds
     * LimitedCartPresenterFactoryFactory.
     */
    private final Provider<LimitedCartReducer> reducerProvider;

    private LimitedCartControllerFactory(LimitedCartModule module, Provider<TariffsActionHandler> presenterProvider, Provider<InitLimitedPackages> packagesProvider, Provider<InitLimitedTariffsForCity> tariffsProvider, Provider<ToggleCategory> toggleCategoryProvider, Provider<GetSelectedCityId> selectedCityIdProvider, Provider<BaseControllerDependencies> controllerProvider, Provider<ClearAllCategories> clearCategoriesProvider, Provider<InitBuyLimitedPackage> buyPackageProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<LimitedCartReducer> reducerProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.packagesProvider = packagesProvider;
        this.tariffsProvider = tariffsProvider;
        this.toggleCategoryProvider = toggleCategoryProvider;
        this.selectedCityIdProvider = selectedCityIdProvider;
        this.controllerProvider = controllerProvider;
        this.clearCategoriesProvider = clearCategoriesProvider;
        this.buyPackageProvider = buyPackageProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
    }

    /**
     * Parameter order here mirrors the private constructor and get(). All Provider types differ,
     * so the compiler rejects a misplaced provider.
     */
    public static LimitedCartControllerFactory create(
            LimitedCartModule module,
            Provider<TariffsActionHandler> presenterProvider,
            Provider<InitLimitedPackages> packagesProvider,
            Provider<InitLimitedTariffsForCity> tariffsProvider,
            Provider<ToggleCategory> toggleCategoryProvider,
            Provider<GetSelectedCityId> selectedCityIdProvider,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<ClearAllCategories> clearCategoriesProvider,
            Provider<InitBuyLimitedPackage> buyPackageProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<LimitedCartReducer> reducerProvider
    ) {
        return new LimitedCartControllerFactory(module, presenterProvider, packagesProvider, tariffsProvider, toggleCategoryProvider, selectedCityIdProvider, controllerProvider, clearCategoriesProvider, buyPackageProvider, osProvider, reducerProvider);
    }

    /**
     * Builds the controller from already-resolved instances, without providers. The module comes
     * first and the ten dependencies follow in the module method's own order.
     */
    public static LimitedCartController createController(
            LimitedCartModule module,
            TariffsActionHandler tariffsActionHandler,
            InitLimitedPackages packages,
            InitLimitedTariffsForCity city,
            ToggleCategory category,
            GetSelectedCityId cityId,
            BaseControllerDependencies dependencies,
            ClearAllCategories categories,
            InitBuyLimitedPackage buyPackage,
            CachedThreadPoolDispatcher dispatcher,
            LimitedCartReducer reducer
    ) {
        // checkNotNullFromProvides throws a NullPointerException when provideLimitedCartController
        // returns null, so callers never receive a null controller.
        return Preconditions.checkNotNullFromProvides(module.provideLimitedCartController(tariffsActionHandler, packages, city, category, cityId, dependencies, categories, buyPackage, dispatcher, reducer));
    }

    @Override
    public LimitedCartController get() {
        // Every provider is resolved again on each call, left to right. Each get() thus makes ten
        // lookups and a new module call; no instance is kept here.
        return createController(module, presenterProvider.get(), packagesProvider.get(), tariffsProvider.get(), toggleCategoryProvider.get(), selectedCityIdProvider.get(), controllerProvider.get(), clearCategoriesProvider.get(), buyPackageProvider.get(), osProvider.get(), reducerProvider.get());
    }
}
