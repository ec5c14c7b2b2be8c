/*
 * Builds the interactor that sets how many offers are selected, for dependency injection, from the
 * data locker and the pack repository. These are the same two dependencies that
 * ChangeRecurrentSelectedFactory takes. get() resolves them and passes them through the static
 * provide method to the module, which must not return null.
 */
package buylimited;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.buyLimited.interactor.SetSelectedOffersCount;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offers.buylimited.BuyLimitedPackageRepository;
import tariffs.buylimited.BuyLimitedPackageModule;

/**
 * Supplies SetSelectedOffersCount on the stored pack.
 */
public final class SetSelectedOffersCountFactory implements Factory<SetSelectedOffersCount> {
  /**
   * The module whose provideSetSelectedOffersCount builds the interactor; one instance serves
   * every get().
   */
  private final BuyLimitedPackageModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider;

  /**
   * Only stores its arguments, so nothing is resolved before get().
   */
  private SetSelectedOffersCountFactory(BuyLimitedPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.buyLimitedPackageRepositoryProvider = buyLimitedPackageRepositoryProvider;
  }

  /**
   * Wiring entry point that passes the module and both providers to the constructor.
   */
  public static SetSelectedOffersCountFactory create(BuyLimitedPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyLimitedPackageRepository> buyLimitedPackageRepositoryProvider) {
    return new SetSelectedOffersCountFactory(module, dataLockerProvider, buyLimitedPackageRepositoryProvider);
  }

  public static SetSelectedOffersCount provideSetSelectedOffersCount(BuyLimitedPackageModule instance, DataLocker dataLocker, BuyLimitedPackageRepository buyLimitedPackageRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSetSelectedOffersCount(dataLocker, buyLimitedPackageRepository));
  }

  @Override
  public SetSelectedOffersCount get() {
    // Asks both providers on every call and has the module build the result again each time.
    return provideSetSelectedOffersCount(module, dataLockerProvider.get(), buyLimitedPackageRepositoryProvider.get());
  }
}
