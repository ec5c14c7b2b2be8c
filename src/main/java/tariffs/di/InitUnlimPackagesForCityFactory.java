/*
 * Builds an InitUnlimPackagesForCity by passing four dependencies to
 * TariffsModule.provideInitUnlimPackages. create() keeps the module and four providers. get()
 * pulls one value from each provider and routes them through the static provide method, which
 * returns the module's result only if it is not null. The static method is the single place where
 * the module is called, so both paths share the same null check.
 */
package tariffs.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.TariffsGateway;
import com.zalmefen.tariffsImpl.interactor.InitUnlimPackagesForCity;
import app.tariffs.cache.UnlimitedPacksRepository;
import app.tariffs.cache.UnlimitedPriceListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitUnlimPackagesForCityFactory implements Factory<InitUnlimPackagesForCity> {
  private final TariffsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TariffsGateway> gatewayProvider;

  /**
   * Yields the UnlimitedPriceListRepository passed to the module as its third argument.
   */
  private final Provider<UnlimitedPriceListRepository> cityTariffsRepositoryProvider;

  /**
   * Yields the UnlimitedPacksRepository passed to the module as its fourth argument.
   */
  private final Provider<UnlimitedPacksRepository> packageRepositoryProvider;

  private InitUnlimPackagesForCityFactory(TariffsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<TariffsGateway> gatewayProvider,
      Provider<UnlimitedPriceListRepository> cityTariffsRepositoryProvider,
      Provider<UnlimitedPacksRepository> packageRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.gatewayProvider = gatewayProvider;
    this.cityTariffsRepositoryProvider = cityTariffsRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
  }

  public static InitUnlimPackagesForCityFactory create(TariffsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<TariffsGateway> gatewayProvider,
      Provider<UnlimitedPriceListRepository> cityTariffsRepositoryProvider,
      Provider<UnlimitedPacksRepository> packageRepositoryProvider) {
    return new InitUnlimPackagesForCityFactory(module, dataLockerProvider, gatewayProvider, cityTariffsRepositoryProvider, packageRepositoryProvider);
  }

  public static InitUnlimPackagesForCity provideInitUnlimPackagesForCity(TariffsModule instance,
      DataLocker dataLocker, TariffsGateway gateway,
      UnlimitedPriceListRepository cityTariffsRepository,
      UnlimitedPacksRepository packageRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitUnlimPackages(dataLocker, gateway, cityTariffsRepository, packageRepository));
  }

  @Override
  public InitUnlimPackagesForCity get() {
    // Providers are queried in argument order on every call, and the module is invoked each time
    // because nothing is stored here.
    return provideInitUnlimPackagesForCity(module, dataLockerProvider.get(), gatewayProvider.get(), cityTariffsRepositoryProvider.get(), packageRepositoryProvider.get());
  }
}
