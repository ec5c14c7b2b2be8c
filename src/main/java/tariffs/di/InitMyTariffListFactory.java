/*
 * Builds an InitMyTariffList by feeding seven dependencies into
 * TariffsModule.provideInitMyTariffList. create() stores the module and seven providers. get()
 * resolves each provider once per call and forwards the values to the static provide method, which
 * checks the module's result for null before returning it. The arguments are positional and
 * several field names do not echo their types. So the order of values in get() must match the
 * module method's parameter order exactly, or the call will not compile or will wire values of the
 * same type into the wrong slots.
 */
package tariffs.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts;
import com.zalmefen.tariffsImpl.data.MyTariffsGateway;
import com.zalmefen.tariffsImpl.interactor.InitMyTariffList;
import featuring.FeaturingManager;
import app.tariffs.cache.MyTariffsRepository;
import app.tariffs.cache.RecurrentContextRepository;
import app.tariffs.cache.UserDiscountsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitMyTariffListFactory implements Factory<InitMyTariffList> {
  private final TariffsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<MyTariffsGateway> gatewayProvider;

  private final Provider<MyTariffsRepository> myTariffsRepositoryProvider;

  /**
   * Yields the RecurrentContextRepository passed to the module as its fourth argument.
   */
  private final Provider<RecurrentContextRepository> discountRepositoryProvider;

  /**
   * Yields the FeaturingManager passed to the module as its fifth argument.
   */
  private final Provider<FeaturingManager> userTariffsSourceProvider;

  private final Provider<GetUserDiscounts> userDiscountsProvider;

  /**
   * Yields the UserDiscountsRepository passed to the module as its last argument.
   */
  private final Provider<UserDiscountsRepository> tariffsSettingsProvider;

  private InitMyTariffListFactory(TariffsModule module, Provider<DataLocker> dataLockerProvider,
      Provider<MyTariffsGateway> gatewayProvider, Provider<MyTariffsRepository> myTariffsRepositoryProvider,
      Provider<RecurrentContextRepository> discountRepositoryProvider,
      Provider<FeaturingManager> userTariffsSourceProvider, Provider<GetUserDiscounts> userDiscountsProvider,
      Provider<UserDiscountsRepository> tariffsSettingsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.gatewayProvider = gatewayProvider;
    this.myTariffsRepositoryProvider = myTariffsRepositoryProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
    this.userTariffsSourceProvider = userTariffsSourceProvider;
    this.userDiscountsProvider = userDiscountsProvider;
    this.tariffsSettingsProvider = tariffsSettingsProvider;
  }

  public static InitMyTariffListFactory create(TariffsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<MyTariffsGateway> gatewayProvider,
      Provider<MyTariffsRepository> myTariffsRepositoryProvider,
      Provider<RecurrentContextRepository> discountRepositoryProvider,
      Provider<FeaturingManager> userTariffsSourceProvider, Provider<GetUserDiscounts> userDiscountsProvider,
      Provider<UserDiscountsRepository> tariffsSettingsProvider) {
    return new InitMyTariffListFactory(module, dataLockerProvider, gatewayProvider, myTariffsRepositoryProvider, discountRepositoryProvider, userTariffsSourceProvider, userDiscountsProvider, tariffsSettingsProvider);
  }

  public static InitMyTariffList provideInitMyTariffList(TariffsModule instance,
      DataLocker dataLocker, MyTariffsGateway gateway, MyTariffsRepository myTariffsRepository,
      RecurrentContextRepository discountRepository, FeaturingManager userTariffsSource,
      GetUserDiscounts userDiscounts, UserDiscountsRepository tariffsSettings) {
    // A null from the module raises NullPointerException here rather than reaching whoever injects
    // InitMyTariffList.
    return Preconditions.checkNotNullFromProvides(instance.provideInitMyTariffList(dataLocker, gateway, myTariffsRepository, discountRepository, userTariffsSource, userDiscounts, tariffsSettings));
  }

  @Override
  public InitMyTariffList get() {
    // Each call asks all seven providers in field order and invokes the module again; no instance
    // is kept between calls.
    return provideInitMyTariffList(module, dataLockerProvider.get(), gatewayProvider.get(), myTariffsRepositoryProvider.get(), discountRepositoryProvider.get(), userTariffsSourceProvider.get(), userDiscountsProvider.get(), tariffsSettingsProvider.get());
  }
}
