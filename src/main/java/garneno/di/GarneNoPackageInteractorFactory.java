/*
 * Dagger factory for the purchase interactor. create stores the module and seven providers. Each
 * get() asks every provider for a value and hands them, with the module, to the static provide
 * method. That method calls the module's provideGarneNoPackage and throws a NullPointerException
 * if the module returns null. Nothing is cached here, so the module's method runs once per get().
 * Besides the data locker and the feature manager, it receives the pack, price-list, bound-card
 * and discount repositories and the buy-package gateway.
 */
package garneno.di;

import app.tariffs.cache.BindCardDataRepository;
import app.tariffs.cache.BuyUnlimitedPackRepository;
import app.tariffs.cache.BuyUnlimitedPriceListRepository;
import app.tariffs.cache.UserDiscountsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.BuyPackageGateway;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

/**
 * Supplies GarneNoPackage, the purchase of the chosen unlimited pack.
 */
public final class GarneNoPackageInteractorFactory implements Factory<GarneNoPackage> {
  private final GarneNoPackageModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * This is the repository for the pack being bought, distinct from the price-list repository
   * below.
   */
  private final Provider<BuyUnlimitedPackRepository> packRepositoryProvider;

  private final Provider<BuyUnlimitedPriceListRepository> priceListRepositoryProvider;

  private final Provider<BuyPackageGateway> buyPackageGatewayProvider;

  private final Provider<BindCardDataRepository> bindCardRepositoryProvider;

  /**
   * The feature manager is passed to the module along with the repositories; this class never
   * consults it itself.
   */
  private final Provider<FeaturingManager> featuringManagerProvider;

  private final Provider<UserDiscountsRepository> discountsRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create, which stores the providers
   * without checking them for null.
   */
  private GarneNoPackageInteractorFactory(GarneNoPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyUnlimitedPackRepository> packRepositoryProvider, Provider<BuyUnlimitedPriceListRepository> priceListRepositoryProvider, Provider<BuyPackageGateway> buyPackageGatewayProvider, Provider<BindCardDataRepository> bindCardRepositoryProvider, Provider<FeaturingManager> featuringManagerProvider, Provider<UserDiscountsRepository> discountsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.packRepositoryProvider = packRepositoryProvider;
    this.priceListRepositoryProvider = priceListRepositoryProvider;
    this.buyPackageGatewayProvider = buyPackageGatewayProvider;
    this.bindCardRepositoryProvider = bindCardRepositoryProvider;
    this.featuringManagerProvider = featuringManagerProvider;
    this.discountsRepositoryProvider = discountsRepositoryProvider;
  }

  public static GarneNoPackageInteractorFactory create(GarneNoPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyUnlimitedPackRepository> packRepositoryProvider, Provider<BuyUnlimitedPriceListRepository> priceListRepositoryProvider, Provider<BuyPackageGateway> buyPackageGatewayProvider, Provider<BindCardDataRepository> bindCardRepositoryProvider, Provider<FeaturingManager> featuringManagerProvider, Provider<UserDiscountsRepository> discountsRepositoryProvider) {
    return new GarneNoPackageInteractorFactory(module, dataLockerProvider, packRepositoryProvider, priceListRepositoryProvider, buyPackageGatewayProvider, bindCardRepositoryProvider, featuringManagerProvider, discountsRepositoryProvider);
  }

  /**
   * This can be called with plain values and no factory instance. The null check turns a null
   * interactor from the module into an immediate NullPointerException rather than a later failure.
   */
  public static GarneNoPackage provideGarneNoPackage(GarneNoPackageModule instance, DataLocker dataLocker, BuyUnlimitedPackRepository packRepository, BuyUnlimitedPriceListRepository priceListRepository, BuyPackageGateway buyPackageGateway, BindCardDataRepository bindCardRepository, FeaturingManager featuringManager, UserDiscountsRepository discountsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGarneNoPackage(dataLocker, packRepository, priceListRepository, buyPackageGateway, bindCardRepository, featuringManager, discountsRepository));
  }

  @Override
  public GarneNoPackage get() {
    // Each provider is read at this call, not at create, so the module's method sees whatever the
    // providers return when get() runs.
    return provideGarneNoPackage(module, dataLockerProvider.get(), packRepositoryProvider.get(), priceListRepositoryProvider.get(), buyPackageGatewayProvider.get(), bindCardRepositoryProvider.get(), featuringManagerProvider.get(), discountsRepositoryProvider.get());
  }
}
