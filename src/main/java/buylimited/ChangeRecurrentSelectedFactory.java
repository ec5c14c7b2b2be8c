/*
 * Builds the interactor that changes the recurrent choice, for dependency injection, from the data
 * locker and the pack repository. get() resolves both providers and passes the instances through
 * the static provide method to the module, which must not return null.
 */
package buylimited;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.ChangeRecurrentSelected;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offers.buylimited.BuyLimitedPackageRepository;
import tariffs.buylimited.BuyLimitedPackageModule;

/**
 * Supplies ChangeRecurrentSelected on the stored pack.
 */
public final class ChangeRecurrentSelectedFactory implements Factory<ChangeRecurrentSelected> {
  /**
   * The module whose provideChangeRecurrentSelected builds the interactor; one instance serves
   * every get().
   */
  private final BuyLimitedPackageModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider;

  /**
   * Only stores its arguments, so no provider is asked before get().
   */
  private ChangeRecurrentSelectedFactory(BuyLimitedPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.buyLimitedPackageRepositoryProvider = buyLimitedPackageRepositoryProvider;
  }

  /**
   * Wiring entry point that passes the module and both providers to the constructor.
   */
  public static ChangeRecurrentSelectedFactory create(BuyLimitedPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider) {
    return new ChangeRecurrentSelectedFactory(module, dataLockerProvider, buyLimitedPackageRepositoryProvider);
  }

  public static ChangeRecurrentSelected provideChangeRecurrentSelected(BuyLimitedPackageModule instance, DataLocker dataLocker, BuyLimitedPackageRepository buyLimitedPackageRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeRecurrentSelected(dataLocker, buyLimitedPackageRepository));
  }

  @Override
  public ChangeRecurrentSelected get() {
    // Both providers are asked on every call, data locker first, and then the module is asked
    // again.
    return provideChangeRecurrentSelected(module, dataLockerProvider.get(), buyLimitedPackageRepositoryProvider.get());
  }
}
