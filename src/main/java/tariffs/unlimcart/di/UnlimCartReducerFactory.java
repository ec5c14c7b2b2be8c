/*
 * Builds UnlimCartReducer from five dependencies through UnlimCartModule.provideUnlimCartReducer:
 * a DataLocker, two cache repositories, a CitiesLoader and a UserDiscountsRepository. create
 * stores the providers, get resolves them in argument order on each call, and the static proxy
 * passes them on and rejects a null result. The reducer type it yields is an input to both
 * UnlimCartControllerFactory and UnlimCartPresenterFactoryFactory.
 */
package tariffs.unlimcart.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer;
import app.data.results.CitiesLoader;
import app.tariffs.cache.UnlimitedPacksRepository;
import app.tariffs.cache.UnlimitedPriceListRepository;
import app.tariffs.cache.UserDiscountsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UnlimCartReducerFactory implements Factory<UnlimCartReducer> {
  private final UnlimCartModule module;

  private final Provider<DataLocker> dataLocker;

  /**
   * UnlimitedPriceListRepository comes before UnlimitedPacksRepository here, the reverse of the
   * two toggle factories. Copy argument order from the module method, not from a sibling factory;
   * the types differ, so a swap fails to compile.
   */
  private final Provider<UnlimitedPriceListRepository> packageRepository;

  private final Provider<UnlimitedPacksRepository> categoryRepository;

  /**
   * Named cartStateStore but typed CitiesLoader; it is the fourth argument.
   */
  private final Provider<CitiesLoader> cartStateStore;

  /**
   * Named subcategoryStorage but typed UserDiscountsRepository; it is passed last.
   */
  private final Provider<UserDiscountsRepository> subcategoryStorage;

  private UnlimCartReducerFactory(UnlimCartModule module, Provider<DataLocker> dataLocker,
      Provider<UnlimitedPriceListRepository> packageRepository,
      Provider<UnlimitedPacksRepository> categoryRepository,
      Provider<CitiesLoader> cartStateStore,
      Provider<UserDiscountsRepository> subcategoryStorage) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.packageRepository = packageRepository;
    this.categoryRepository = categoryRepository;
    this.cartStateStore = cartStateStore;
    this.subcategoryStorage = subcategoryStorage;
  }

  @Override
  public UnlimCartReducer get() {
    return proxyProvideUnlimCartReducer(module, dataLocker.get(), packageRepository.get(), categoryRepository.get(), cartStateStore.get(), subcategoryStorage.get());
  }

  public static UnlimCartReducerFactory create(UnlimCartModule module,
      Provider<DataLocker> dataLocker,
      Provider<UnlimitedPriceListRepository> packageRepository,
      Provider<UnlimitedPacksRepository> categoryRepository,
      Provider<CitiesLoader> cartStateStore,
      Provider<UserDiscountsRepository> subcategoryStorage) {
    return new UnlimCartReducerFactory(module, dataLocker, packageRepository, categoryRepository, cartStateStore, subcategoryStorage);
  }

  public static UnlimCartReducer proxyProvideUnlimCartReducer(UnlimCartModule module,
      DataLocker dataLocker, UnlimitedPriceListRepository packageRepository,
      UnlimitedPacksRepository categoryRepository, CitiesLoader cartStateStore,
      UserDiscountsRepository subcategoryStorage) {
    return Preconditions.checkNotNullFromProvides(module.provideUnlimCartReducer(dataLocker, packageRepository, categoryRepository, cartStateStore, subcategoryStorage));
  }
}
