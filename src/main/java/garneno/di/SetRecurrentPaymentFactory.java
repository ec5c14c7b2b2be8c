/*
 * Builds the SetRecurrentPayment interactor through
 * GarneNoPackageModule.provideSetRecurrentPayment. It takes the same two dependencies as
 * SelectDaysCountFactory: the data locker and the pack repository. Building the factory resolves
 * nothing. Each get() resolves both providers and hands them to the static provide method.
 */
package garneno.di;

import app.tariffs.cache.BuyUnlimitedPackRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.SetRecurrentPayment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SetRecurrentPayment on the stored pack.
 */
public final class SetRecurrentPaymentFactory implements Factory<SetRecurrentPayment> {
  private final GarneNoPackageModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<BuyUnlimitedPackRepository> packRepositoryProvider;

  private SetRecurrentPaymentFactory(GarneNoPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyUnlimitedPackRepository> packRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.packRepositoryProvider = packRepositoryProvider;
  }

  public static SetRecurrentPaymentFactory create(GarneNoPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyUnlimitedPackRepository> packRepositoryProvider) {
    return new SetRecurrentPaymentFactory(module, dataLockerProvider, packRepositoryProvider);
  }

  /**
   * A null from the module fails Preconditions.checkNotNullFromProvides here, so callers of get()
   * never see null.
   */
  public static SetRecurrentPayment provideSetRecurrentPayment(GarneNoPackageModule instance, DataLocker dataLocker, BuyUnlimitedPackRepository packRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetRecurrentPayment(dataLocker, packRepository));
  }

  @Override
  public SetRecurrentPayment get() {
    // Both providers are asked again on every call. Whether that yields new objects depends on how
    // they are scoped.
    return provideSetRecurrentPayment(module, dataLockerProvider.get(), packRepositoryProvider.get());
  }
}
