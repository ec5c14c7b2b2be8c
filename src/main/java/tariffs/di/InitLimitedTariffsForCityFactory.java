/*
 * Builds an InitLimitedTariffsForCity by handing a TariffsModule four dependencies drawn from
 * providers. The instance that create() returns keeps the module and the providers. Each get()
 * asks every provider for a value and passes the values to the static provide method. That method
 * calls the module's provideInitLimitedTariffs and rejects a null result. Callers that already
 * hold the four values can call the static method directly and skip the providers.
 */
package tariffs.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.TariffsGateway;
import com.zalmefen.tariffsImpl.interactor.InitLimitedTariffsForCity;
import app.tariffs.cache.LimitedPacksRepository;
import app.tariffs.cache.LimitedPriceListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitLimitedTariffsForCityFactory implements Factory<InitLimitedTariffsForCity> {
  /**
   * The module does the actual construction; this class only looks up providers and checks for
   * null.
   */
  private final TariffsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<LimitedPriceListRepository> limitedRepositoryProvider;

  /**
   * Yields the LimitedPacksRepository that is passed to the module as its third argument.
   */
  private final Provider<LimitedPacksRepository> unlimitedRepositoryProvider;

  private final Provider<TariffsGateway> gatewayProvider;

  private InitLimitedTariffsForCityFactory(TariffsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<LimitedPriceListRepository> limitedRepositoryProvider,
      Provider<LimitedPacksRepository> unlimitedRepositoryProvider, Provider<TariffsGateway> gatewayProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.limitedRepositoryProvider = limitedRepositoryProvider;
    this.unlimitedRepositoryProvider = unlimitedRepositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static InitLimitedTariffsForCityFactory create(TariffsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<LimitedPriceListRepository> limitedRepositoryProvider,
      Provider<LimitedPacksRepository> unlimitedRepositoryProvider, Provider<TariffsGateway> gatewayProvider) {
    return new InitLimitedTariffsForCityFactory(module, dataLockerProvider, limitedRepositoryProvider, unlimitedRepositoryProvider, gatewayProvider);
  }

  public static InitLimitedTariffsForCity provideInitLimitedTariffsForCity(TariffsModule instance,
      DataLocker dataLocker, LimitedPriceListRepository limitedRepository,
      LimitedPacksRepository unlimitedRepository, TariffsGateway gateway) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitLimitedTariffs(dataLocker, limitedRepository, unlimitedRepository, gateway));
  }

  @Override
  public InitLimitedTariffsForCity get() {
    // Nothing is cached here: every call queries the four providers left to right and invokes the
    // module again.
    return provideInitLimitedTariffsForCity(module, dataLockerProvider.get(), limitedRepositoryProvider.get(), unlimitedRepositoryProvider.get(), gatewayProvider.get());
  }
}
