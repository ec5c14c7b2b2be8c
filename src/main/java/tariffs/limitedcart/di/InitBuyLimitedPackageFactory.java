/*
 * Supplies InitBuyLimitedPackage to Dagger by passing six resolved dependencies to
 * LimitedCartModule.provideInitBuyLimitedPackage. create() only stores the module and the
 * providers. The static createInitBuyLimitedPackage makes the module call with a null check, and
 * get() feeds it fresh values from each provider.
 */
package tariffs.limitedcart.di;

import app.tariffs.cache.BuyLimitedPriceListRepository;
import app.tariffs.cache.LimitedPacksRepository;
import app.tariffs.cache.LimitedPriceListRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.InitBuyLimitedPackage;
import featuring.FeaturingManager;
import offers.buylimited.BuyLimitedPackageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitBuyLimitedPackageFactory implements Factory<InitBuyLimitedPackage> {
    private final LimitedCartModule module;
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * Yields the BuyLimitedPackageRepository passed to the module second;
     * createInitBuyLimitedPackage receives it under the name buyPackageRepository.
     */
    private final Provider<BuyLimitedPackageRepository> packageGatewayProvider;
    /**
     * Yields the LimitedPriceListRepository that reaches the module as its cartGateway argument;
     * match by type, not field name, when rewiring.
     */
    private final Provider<LimitedPriceListRepository> cartGatewayProvider;
    private final Provider<BuyLimitedPriceListRepository> packageRepositoryProvider;
    private final Provider<LimitedPacksRepository> categoryRepositoryProvider;
    /**
     * Yields the FeaturingManager that the module method takes as its last argument, analytics.
     */
    private final Provider<FeaturingManager> analyticsProvider;

    private InitBuyLimitedPackageFactory(LimitedCartModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyLimitedPackageRepository> packageGatewayProvider, Provider<LimitedPriceListRepository> cartGatewayProvider, Provider<BuyLimitedPriceListRepository> packageRepositoryProvider, Provider<LimitedPacksRepository> categoryRepositoryProvider, Provider<FeaturingManager> analyticsProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.packageGatewayProvider = packageGatewayProvider;
        this.cartGatewayProvider = cartGatewayProvider;
        this.packageRepositoryProvider = packageRepositoryProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static InitBuyLimitedPackageFactory create(
            LimitedCartModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<BuyLimitedPackageRepository> packageGatewayProvider,
            Provider<LimitedPriceListRepository> cartGatewayProvider,
            Provider<BuyLimitedPriceListRepository> packageRepositoryProvider,
            Provider<LimitedPacksRepository> categoryRepositoryProvider,
            Provider<FeaturingManager> analyticsProvider
    ) {
        return new InitBuyLimitedPackageFactory(module, dataLockerProvider, packageGatewayProvider, cartGatewayProvider, packageRepositoryProvider, categoryRepositoryProvider, analyticsProvider);
    }

    /**
     * Being static, it builds the interactor from already-resolved instances without any provider.
     * The module comes first, followed by the module method's own argument order.
     */
    public static InitBuyLimitedPackage createInitBuyLimitedPackage(
            LimitedCartModule module,
            DataLocker dataLocker,
            BuyLimitedPackageRepository buyPackageRepository,
            LimitedPriceListRepository cartGateway,
            BuyLimitedPriceListRepository packageRepository,
            LimitedPacksRepository categoryRepository,
            FeaturingManager analytics
    ) {
        // A null return from the module method is raised as a NullPointerException by
        // checkNotNullFromProvides, never passed on.
        return Preconditions.checkNotNullFromProvides(module.provideInitBuyLimitedPackage(dataLocker, buyPackageRepository, cartGateway, packageRepository, categoryRepository, analytics));
    }

    @Override
    public InitBuyLimitedPackage get() {
        // Each of the six providers is queried once per call, left to right as Java evaluates
        // arguments. Since all six types differ, a swapped argument here fails to compile rather
        // than misrouting a dependency.
        return createInitBuyLimitedPackage(module, dataLockerProvider.get(), packageGatewayProvider.get(), cartGatewayProvider.get(), packageRepositoryProvider.get(), categoryRepositoryProvider.get(), analyticsProvider.get());
    }
}
