/*
 * Builds the unlimited pack page's reducer through
 * GarneNoPackageModule.provideGarneNoPackageReducer. It needs five dependencies: the data locker
 * and the pack, price list, recurrent context and user discounts repositories. The factory keeps
 * only providers, so building it resolves nothing. Each get() resolves all five and calls the
 * static provide method, which rejects a null result.
 */
package garneno.di;

import app.tariffs.cache.BuyUnlimitedPackRepository;
import app.tariffs.cache.BuyUnlimitedPriceListRepository;
import app.tariffs.cache.RecurrentContextRepository;
import app.tariffs.cache.UserDiscountsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackageReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the unlimited pack page's reducer.
 */
public final class GarneNoPackageReducerFactory implements Factory<GarneNoPackageReducer> {
  private final GarneNoPackageModule module;

  /**
   * SelectDaysCountFactory and SetRecurrentPaymentFactory also take a DataLocker provider. Whether
   * they share one locker depends on the providers passed in.
   */
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<BuyUnlimitedPackRepository> packRepositoryProvider;

  private final Provider<BuyUnlimitedPriceListRepository> priceListRepositoryProvider;

  private final Provider<RecurrentContextRepository> recurrentContextRepositoryProvider;

  private final Provider<UserDiscountsRepository> discountsRepositoryProvider;

  private GarneNoPackageReducerFactory(GarneNoPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyUnlimitedPackRepository> packRepositoryProvider, Provider<BuyUnlimitedPriceListRepository> priceListRepositoryProvider, Provider<RecurrentContextRepository> recurrentContextRepositoryProvider, Provider<UserDiscountsRepository> discountsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.packRepositoryProvider = packRepositoryProvider;
    this.priceListRepositoryProvider = priceListRepositoryProvider;
    this.recurrentContextRepositoryProvider = recurrentContextRepositoryProvider;
    this.discountsRepositoryProvider = discountsRepositoryProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the factory. The arguments are
   * stored as given, with no null check.
   */
  public static GarneNoPackageReducerFactory create(GarneNoPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyUnlimitedPackRepository> packRepositoryProvider, Provider<BuyUnlimitedPriceListRepository> priceListRepositoryProvider, Provider<RecurrentContextRepository> recurrentContextRepositoryProvider, Provider<UserDiscountsRepository> discountsRepositoryProvider) {
    return new GarneNoPackageReducerFactory(module, dataLockerProvider, packRepositoryProvider, priceListRepositoryProvider, recurrentContextRepositoryProvider, discountsRepositoryProvider);
  }

  /**
   * A null instance fails with a NullPointerException on the module call, before the not-null
   * check runs. A null result from the module fails the check instead.
   */
  public static GarneNoPackageReducer provideGarneNoPackageReducer(GarneNoPackageModule instance, DataLocker dataLocker, BuyUnlimitedPackRepository packRepository, BuyUnlimitedPriceListRepository priceListRepository, RecurrentContextRepository recurrentContextRepository, UserDiscountsRepository discountsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGarneNoPackageReducer(dataLocker, packRepository, priceListRepository, recurrentContextRepository, discountsRepository));
  }

  @Override
  public GarneNoPackageReducer get() {
    // Providers are asked left to right in the module method's parameter order, so a provider with
    // side effects runs before the next one.
    return provideGarneNoPackageReducer(module, dataLockerProvider.get(), packRepositoryProvider.get(), priceListRepositoryProvider.get(), recurrentContextRepositoryProvider.get(), discountsRepositoryProvider.get());
  }
}
