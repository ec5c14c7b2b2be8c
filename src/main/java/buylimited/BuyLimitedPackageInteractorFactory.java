/*
 * Builds the limited-pack purchase interactor for dependency injection from six dependencies: the
 * data locker, the price-list, pack and card-binding repositories, the purchase gateway and the
 * featuring manager. The providers are held unresolved and are asked only inside get(). get()
 * passes their instances through the static provide method to the module, and a null result from
 * the module becomes an exception.
 */
package buylimited;

import app.tariffs.cache.BindCardDataRepository;
import app.tariffs.cache.BuyLimitedPriceListRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.BuyPackageGateway;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.BuyLimitedPackage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import offers.buylimited.BuyLimitedPackageRepository;
import tariffs.buylimited.BuyLimitedPackageModule;

/**
 * Supplies BuyLimitedPackage, the purchase of the chosen limited pack.
 */
public final class BuyLimitedPackageInteractorFactory implements Factory<BuyLimitedPackage> {
  /**
   * The module that builds the interactor; one instance serves every get().
   */
  private final BuyLimitedPackageModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * The price-list repository comes before the pack repository here, unlike in the reducer's
   * factory, which takes them the other way round.
   */
  private final Provider<BuyLimitedPriceListRepository> priceListRepositoryProvider;

  private final Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider;

  private final Provider<BuyPackageGateway> buyPackageGatewayProvider;

  private final Provider<BindCardDataRepository> bindCardRepositoryProvider;

  private final Provider<FeaturingManager> featuringManagerProvider;

  /**
   * Private and only stores its arguments; instances come from create.
   */
  private BuyLimitedPackageInteractorFactory(BuyLimitedPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyLimitedPriceListRepository> priceListRepositoryProvider, Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider, Provider<BuyPackageGateway> buyPackageGatewayProvider, Provider<BindCardDataRepository> bindCardRepositoryProvider, Provider<FeaturingManager> featuringManagerProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.priceListRepositoryProvider = priceListRepositoryProvider;
    this.buyLimitedPackageRepositoryProvider = buyLimitedPackageRepositoryProvider;
    this.buyPackageGatewayProvider = buyPackageGatewayProvider;
    this.bindCardRepositoryProvider = bindCardRepositoryProvider;
    this.featuringManagerProvider = featuringManagerProvider;
  }

  /**
   * Wiring entry point that passes the module and the six providers straight to the constructor.
   */
  public static BuyLimitedPackageInteractorFactory create(BuyLimitedPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyLimitedPriceListRepository> priceListRepositoryProvider, Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider, Provider<BuyPackageGateway> buyPackageGatewayProvider, Provider<BindCardDataRepository> bindCardRepositoryProvider, Provider<FeaturingManager> featuringManagerProvider) {
    return new BuyLimitedPackageInteractorFactory(module, dataLockerProvider, priceListRepositoryProvider, buyLimitedPackageRepositoryProvider, buyPackageGatewayProvider, bindCardRepositoryProvider, featuringManagerProvider);
  }

  /**
   * Can be called with ready instances. checkNotNullFromProvides throws a NullPointerException if
   * the module's method returns null.
   */
  public static BuyLimitedPackage provideBuyLimitedPackage(BuyLimitedPackageModule instance, DataLocker dataLocker, BuyLimitedPriceListRepository priceListRepository, BuyLimitedPackageRepository buyLimitedPackageRepository, BuyPackageGateway buyPackageGateway, BindCardDataRepository bindCardRepository, FeaturingManager featuringManager) {
    // The arguments follow the module method's parameter order, so a change to that method's
    // signature must be mirrored here, in get() and in the fields.
    return Preconditions.checkNotNullFromProvides(instance.provideBuyLimitedPackage(dataLocker, priceListRepository, buyLimitedPackageRepository, buyPackageGateway, bindCardRepository, featuringManager));
  }

  @Override
  public BuyLimitedPackage get() {
    // Each call resolves all six providers and asks the module again, with no caching in this
    // factory.
    return provideBuyLimitedPackage(module, dataLockerProvider.get(), priceListRepositoryProvider.get(), buyLimitedPackageRepositoryProvider.get(), buyPackageGatewayProvider.get(), bindCardRepositoryProvider.get(), featuringManagerProvider.get());
  }
}
