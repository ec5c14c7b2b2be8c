/*
 * Wires InitGarneNoPackage into the Dagger graph. create stores the module and the providers, get
 * resolves them, and the static proxy passes the values on to
 * UnlimCartModule.provideInitGarneNoPackage. The proxy can also be called directly with ready
 * instances, which skips the providers entirely. Several field names do not match their types, so
 * match dependencies by type, not by name, when editing this class.
 */
package tariffs.unlimcart.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.InitGarneNoPackage;
import app.tariffs.cache.BuyUnlimitedPackRepository;
import app.tariffs.cache.BuyUnlimitedPriceListRepository;
import app.tariffs.cache.UnlimitedPacksRepository;
import app.tariffs.cache.UnlimitedPriceListRepository;
import featuring.FeaturingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies InitGarneNoPackage, which needs six dependencies: DataLocker,
 * BuyUnlimitedPackRepository, UnlimitedPriceListRepository, BuyUnlimitedPriceListRepository,
 * UnlimitedPacksRepository and FeaturingManager.
 */
public final class InitGarneNoPackageFactory implements Factory<InitGarneNoPackage> {
  private final UnlimCartModule module;

  private final Provider<DataLocker> dataLocker;

  /**
   * Named cartRepository, but it carries a BuyUnlimitedPackRepository, which is the second
   * argument to the module method.
   */
  private final Provider<BuyUnlimitedPackRepository> cartRepository;

  private final Provider<UnlimitedPriceListRepository> packageRepository;

  /**
   * Named cityStorage, but it holds the BuyUnlimitedPriceListRepository provider, which goes
   * fourth, right after packageRepository.
   */
  private final Provider<BuyUnlimitedPriceListRepository> cityStorage;

  /**
   * Named categoryRepository; it supplies the UnlimitedPacksRepository, which is the fifth module
   * argument.
   */
  private final Provider<UnlimitedPacksRepository> categoryRepository;

  /**
   * Named resourceProvider, but it supplies a FeaturingManager, which is passed last to the
   * module.
   */
  private final Provider<FeaturingManager> resourceProvider;

  private InitGarneNoPackageFactory(UnlimCartModule module, Provider<DataLocker> dataLocker,
      Provider<BuyUnlimitedPackRepository> cartRepository,
      Provider<UnlimitedPriceListRepository> packageRepository,
      Provider<BuyUnlimitedPriceListRepository> cityStorage,
      Provider<UnlimitedPacksRepository> categoryRepository,
      Provider<FeaturingManager> resourceProvider) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.cartRepository = cartRepository;
    this.packageRepository = packageRepository;
    this.cityStorage = cityStorage;
    this.categoryRepository = categoryRepository;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Resolves all six providers on each call, in argument order, then hands the results to
   * provideInitGarneNoPackage. Nothing is cached in this class.
   */
  @Override
  public InitGarneNoPackage get() {
    return proxyProvideInitGarneNoPackage(module, dataLocker.get(), cartRepository.get(), packageRepository.get(), cityStorage.get(), categoryRepository.get(), resourceProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them, so creating the factory does not touch
   * any of the six dependencies until get() is called.
   */
  public static InitGarneNoPackageFactory create(UnlimCartModule module,
      Provider<DataLocker> dataLocker,
      Provider<BuyUnlimitedPackRepository> cartRepository,
      Provider<UnlimitedPriceListRepository> packageRepository,
      Provider<BuyUnlimitedPriceListRepository> cityStorage,
      Provider<UnlimitedPacksRepository> categoryRepository,
      Provider<FeaturingManager> resourceProvider) {
    return new InitGarneNoPackageFactory(module, dataLocker, cartRepository, packageRepository, cityStorage, categoryRepository, resourceProvider);
  }

  /**
   * Argument order must follow provideInitGarneNoPackage. The two price-list repositories are
   * distinct types, so swapping them fails to compile rather than mixing them silently. A null
   * return throws NullPointerException.
   */
  public static InitGarneNoPackage proxyProvideInitGarneNoPackage(UnlimCartModule module,
      DataLocker dataLocker, BuyUnlimitedPackRepository cartRepository,
      UnlimitedPriceListRepository packageRepository,
      BuyUnlimitedPriceListRepository cityStorage,
      UnlimitedPacksRepository categoryRepository, FeaturingManager resourceProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideInitGarneNoPackage(dataLocker, cartRepository, packageRepository, cityStorage, categoryRepository, resourceProvider));
  }
}
