/*
 * Builds the buy-pack page's reducer for dependency injection from the data locker, the pack,
 * price-list and recurrent-context repositories and the resource provider. The providers are
 * stored unresolved and are asked only in get(). get() hands their instances to the static provide
 * method, which calls the module and refuses a null reducer.
 */
package buylimited;

import app.resources.ResourceProvider;
import app.tariffs.cache.BuyLimitedPriceListRepository;
import app.tariffs.cache.RecurrentContextRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackageReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offers.buylimited.BuyLimitedPackageRepository;
import tariffs.buylimited.BuyLimitedPackageModule;

/**
 * Supplies the buy-pack page's reducer.
 */
public final class BuyLimitedPackageReducerFactory implements Factory<BuyLimitedPackageReducer> {
  /**
   * The module whose provideBuyLimitedPackageReducer builds the reducer, shared by every get().
   */
  private final BuyLimitedPackageModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * The pack repository comes before the price-list repository here, the reverse of the
   * interactor's factory, so each argument list must match its own module method.
   */
  private final Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider;

  private final Provider<BuyLimitedPriceListRepository> priceListRepositoryProvider;

  /**
   * Supplies the recurrent-context repository, which only the reducer's module method among the
   * buy-pack providers takes.
   */
  private final Provider<RecurrentContextRepository> recurrentContextRepositoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Stores the module and the providers without asking any of them; it is reached only through
   * create.
   */
  private BuyLimitedPackageReducerFactory(BuyLimitedPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider, Provider<BuyLimitedPriceListRepository> priceListRepositoryProvider, Provider<RecurrentContextRepository> recurrentContextRepositoryProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.buyLimitedPackageRepositoryProvider = buyLimitedPackageRepositoryProvider;
    this.priceListRepositoryProvider = priceListRepositoryProvider;
    this.recurrentContextRepositoryProvider = recurrentContextRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Wiring entry point that passes everything unchanged to the private constructor.
   */
  public static BuyLimitedPackageReducerFactory create(BuyLimitedPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider, Provider<BuyLimitedPriceListRepository> priceListRepositoryProvider, Provider<RecurrentContextRepository> recurrentContextRepositoryProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new BuyLimitedPackageReducerFactory(module, dataLockerProvider, buyLimitedPackageRepositoryProvider, priceListRepositoryProvider, recurrentContextRepositoryProvider, resourceProviderProvider);
  }

  public static BuyLimitedPackageReducer provideBuyLimitedPackageReducer(BuyLimitedPackageModule instance, DataLocker dataLocker, BuyLimitedPackageRepository buyLimitedPackageRepository, BuyLimitedPriceListRepository priceListRepository, RecurrentContextRepository recurrentContextRepository, ResourceProvider resourceProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never returns a null reducer.
    return Preconditions.checkNotNullFromProvides(instance.provideBuyLimitedPackageReducer(dataLocker, buyLimitedPackageRepository, priceListRepository, recurrentContextRepository, resourceProvider));
  }

  @Override
  public BuyLimitedPackageReducer get() {
    // Resolves all five providers on each call and asks the module for a reducer each time.
    return provideBuyLimitedPackageReducer(module, dataLockerProvider.get(), buyLimitedPackageRepositoryProvider.get(), priceListRepositoryProvider.get(), recurrentContextRepositoryProvider.get(), resourceProviderProvider.get());
  }
}
