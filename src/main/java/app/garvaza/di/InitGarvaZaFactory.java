/*
 * Wraps GarvaZaModule.createInitGarvaZa as a Dagger Factory holding the module and eight
 * providers. Each get() resolves all eight in the module method's parameter order and passes them
 * through provideInitGarvaZa, which rejects a null result. The constructor is private, so create
 * is the only way to obtain an instance. Caching, if any, lives in the providers handed to create.
 */
package app.garvaza.di;

import app.tariffs.cache.BindCardDataRepository;
import app.tariffs.cache.BoundCardInfoRepository;
import app.tariffs.cache.BuyUnlimitedPackRepository;
import app.tariffs.cache.BuyUnlimitedPriceListRepository;
import app.garvaza.GarvaZaRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.MyTariffsGateway;
import com.zalmefen.tariffsImpl.data.TariffsGateway;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.InitGarvaZa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Creates InitGarvaZa from the data locker, settings, two gateways and four cache repositories
 * via GarvaZaModule.createInitGarvaZa. The field types, not the field names, decide what
 * is injected into each slot.
 */
public final class InitGarvaZaFactory implements Factory<InitGarvaZa> {
  private final GarvaZaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<GarvaZaRepository> settingsProvider;

  /**
   * Supplies the MyTariffsGateway passed third, kept separate from the TariffsGateway passed
   * sixth.
   */
  private final Provider<MyTariffsGateway> myTariffsGatewayProvider;

  /**
   * Typed BindCardDataRepository; it fills the module's fourth argument.
   */
  private final Provider<BindCardDataRepository> tariffsRepoProvider;

  /**
   * Typed BoundCardInfoRepository; it fills the fifth argument.
   */
  private final Provider<BoundCardInfoRepository> tariffsMapperProvider;

  private final Provider<TariffsGateway> tariffsGatewayProvider;

  /**
   * Typed BuyUnlimitedPriceListRepository; it fills the seventh argument.
   */
  private final Provider<BuyUnlimitedPriceListRepository> tariffsCacheProvider;

  /**
   * Typed BuyUnlimitedPackRepository; it fills the eighth and last argument.
   */
  private final Provider<BuyUnlimitedPackRepository> tariffsSinkProvider;

  private InitGarvaZaFactory(GarvaZaModule component,
      Provider<DataLocker> dataLockerProvider, Provider<GarvaZaRepository> settingsProvider,
      Provider<MyTariffsGateway> myTariffsGatewayProvider,
      Provider<BindCardDataRepository> tariffsRepoProvider,
      Provider<BoundCardInfoRepository> tariffsMapperProvider,
      Provider<TariffsGateway> tariffsGatewayProvider,
      Provider<BuyUnlimitedPriceListRepository> tariffsCacheProvider,
      Provider<BuyUnlimitedPackRepository> tariffsSinkProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.settingsProvider = settingsProvider;
    this.myTariffsGatewayProvider = myTariffsGatewayProvider;
    this.tariffsRepoProvider = tariffsRepoProvider;
    this.tariffsMapperProvider = tariffsMapperProvider;
    this.tariffsGatewayProvider = tariffsGatewayProvider;
    this.tariffsCacheProvider = tariffsCacheProvider;
    this.tariffsSinkProvider = tariffsSinkProvider;
  }

  public static InitGarvaZaFactory create(GarvaZaModule component,
      Provider<DataLocker> dataLockerProvider, Provider<GarvaZaRepository> settingsProvider,
      Provider<MyTariffsGateway> myTariffsGatewayProvider,
      Provider<BindCardDataRepository> tariffsRepoProvider,
      Provider<BoundCardInfoRepository> tariffsMapperProvider,
      Provider<TariffsGateway> tariffsGatewayProvider,
      Provider<BuyUnlimitedPriceListRepository> tariffsCacheProvider,
      Provider<BuyUnlimitedPackRepository> tariffsSinkProvider) {
    // All eight provider types differ, so handing two providers in swapped positions is caught at
    // compile time.
    return new InitGarvaZaFactory(component, dataLockerProvider, settingsProvider, myTariffsGatewayProvider, tariffsRepoProvider, tariffsMapperProvider, tariffsGatewayProvider, tariffsCacheProvider, tariffsSinkProvider);
  }

  /**
   * Usable without providers when the eight objects are already at hand. A null from
   * createInitGarvaZa becomes a NullPointerException here.
   */
  public static InitGarvaZa provideInitGarvaZa(GarvaZaModule component,
      DataLocker dataLocker, GarvaZaRepository settings,
      MyTariffsGateway myTariffsGateway, BindCardDataRepository tariffsRepo,
      BoundCardInfoRepository tariffsMapper, TariffsGateway tariffsGateway,
      BuyUnlimitedPriceListRepository tariffsCache, BuyUnlimitedPackRepository tariffsSink) {
    return Preconditions.checkNotNullFromProvides(component.createInitGarvaZa(dataLocker, settings, myTariffsGateway, tariffsRepo, tariffsMapper, tariffsGateway, tariffsCache, tariffsSink));
  }

  @Override
  public InitGarvaZa get() {
    // Every provider is resolved on each call, even if the resulting InitGarvaZa is used once. An
    // exception from any provider stops the build before the module method runs.
    return provideInitGarvaZa(component, dataLockerProvider.get(), settingsProvider.get(), myTariffsGatewayProvider.get(), tariffsRepoProvider.get(), tariffsMapperProvider.get(), tariffsGatewayProvider.get(), tariffsCacheProvider.get(), tariffsSinkProvider.get());
  }
}
