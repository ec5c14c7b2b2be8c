/*
 * Supplies InitLimitedTariff objects to a Dagger object graph by delegating to the module's
 * createInitLimitedTariff. create stores the module and eight input providers. get() resolves
 * every provider in a fixed order and passes the values to newInstance. newInstance calls the
 * module and rejects a null result. The factory keeps no state beyond these references and returns
 * a fresh module result on every get().
 */
package app.tariff.limited;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.MyTariffsGateway;
import com.zalmefen.tariffsImpl.data.TariffsGateway;
import com.zalmefen.tariffsImpl.pages.limitedTariff.interactor.InitLimitedTariff;
import app.tariffs.cache.BindCardDataRepository;
import app.tariffs.cache.BoundCardInfoRepository;
import app.tariffs.cache.BuyLimitedPriceListRepository;
import offers.buylimited.BuyLimitedPackageRepository;
import tariff.LimitedTariffRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitLimitedTariffFactory implements Factory<InitLimitedTariff> {
  /**
   * Module whose createInitLimitedTariff builds the object; it is held for the factory's lifetime
   * and reused on each get().
   */
  private final LimitedTariffModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<LimitedTariffRepository> tariffDependencyProvider;

  private final Provider<MyTariffsGateway> myTariffsGatewayProvider;

  /**
   * The three numbered tariffRepo providers carry three different types (BindCardDataRepository,
   * BoundCardInfoRepository, BuyLimitedPriceListRepository), so the compiler keeps them from being
   * swapped.
   */
  private final Provider<BindCardDataRepository> tariffRepoProvider;

  private final Provider<BoundCardInfoRepository> tariffRepoProvider2;

  private final Provider<TariffsGateway> tariffsGatewayProvider;

  private final Provider<BuyLimitedPriceListRepository> tariffRepoProvider3;

  /**
   * Supplies the BuyLimitedPackageRepository, passed last to the module as its tariffRouter
   * argument.
   */
  private final Provider<BuyLimitedPackageRepository> tariffRouterProvider;

  /**
   * Private; create is the entry point, and its parameter order matches this constructor and
   * newInstance.
   */
  private InitLimitedTariffFactory(LimitedTariffModule component,
      Provider<DataLocker> dataLockerProvider, Provider<LimitedTariffRepository> tariffDependencyProvider,
      Provider<MyTariffsGateway> myTariffsGatewayProvider,
      Provider<BindCardDataRepository> tariffRepoProvider,
      Provider<BoundCardInfoRepository> tariffRepoProvider2, Provider<TariffsGateway> tariffsGatewayProvider,
      Provider<BuyLimitedPriceListRepository> tariffRepoProvider3,
      Provider<BuyLimitedPackageRepository> tariffRouterProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.tariffDependencyProvider = tariffDependencyProvider;
    this.myTariffsGatewayProvider = myTariffsGatewayProvider;
    this.tariffRepoProvider = tariffRepoProvider;
    this.tariffRepoProvider2 = tariffRepoProvider2;
    this.tariffsGatewayProvider = tariffsGatewayProvider;
    this.tariffRepoProvider3 = tariffRepoProvider3;
    this.tariffRouterProvider = tariffRouterProvider;
  }

  public static InitLimitedTariffFactory create(LimitedTariffModule component, Provider<DataLocker> dataLockerProvider, Provider<LimitedTariffRepository> tariffDependencyProvider, Provider<MyTariffsGateway> myTariffsGatewayProvider, Provider<BindCardDataRepository> tariffRepoProvider, Provider<BoundCardInfoRepository> tariffRepoProvider2, Provider<TariffsGateway> tariffsGatewayProvider, Provider<BuyLimitedPriceListRepository> tariffRepoProvider3, Provider<BuyLimitedPackageRepository> tariffRouterProvider) {
    return new InitLimitedTariffFactory(component, dataLockerProvider, tariffDependencyProvider, myTariffsGatewayProvider, tariffRepoProvider, tariffRepoProvider2, tariffsGatewayProvider, tariffRepoProvider3, tariffRouterProvider);
  }

  public static InitLimitedTariff newInstance(LimitedTariffModule instance, DataLocker dataLocker, LimitedTariffRepository tariffDependency, MyTariffsGateway myTariffsGateway, BindCardDataRepository tariffRepo, BoundCardInfoRepository tariffRepo2, TariffsGateway tariffsGateway, BuyLimitedPriceListRepository tariffRepo3, BuyLimitedPackageRepository tariffRouter) {
    // Arguments reach createInitLimitedTariff in exactly this order, so adding or reordering an
    // input means changing create, the constructor, get() and this call together. A null return
    // from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createInitLimitedTariff(dataLocker, tariffDependency, myTariffsGateway, tariffRepo, tariffRepo2, tariffsGateway, tariffRepo3, tariffRouter));
  }

  @Override
  public InitLimitedTariff get() {
    // All eight providers are queried on each call before the module runs; if any provider throws,
    // no InitLimitedTariff is built.
    return newInstance(component, dataLockerProvider.get(), tariffDependencyProvider.get(), myTariffsGatewayProvider.get(), tariffRepoProvider.get(), tariffRepoProvider2.get(), tariffsGatewayProvider.get(), tariffRepoProvider3.get(), tariffRouterProvider.get());
  }
}
