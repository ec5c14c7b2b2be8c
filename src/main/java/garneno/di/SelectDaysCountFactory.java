/*
 * Builds the SelectDaysCount interactor through GarneNoPackageModule.provideSelectDaysCount from
 * the data locker and the pack repository. The providers are stored unresolved. Each get()
 * resolves both and passes them to the static provide method, which throws if the module returns
 * null.
 */
package garneno.di;

import app.tariffs.cache.BuyUnlimitedPackRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.SelectDaysCount;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SelectDaysCount on the stored pack.
 */
public final class SelectDaysCountFactory implements Factory<SelectDaysCount> {
  private final GarneNoPackageModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<BuyUnlimitedPackRepository> packRepositoryProvider;

  private SelectDaysCountFactory(GarneNoPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyUnlimitedPackRepository> packRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.packRepositoryProvider = packRepositoryProvider;
  }

  public static SelectDaysCountFactory create(GarneNoPackageModule module, Provider<DataLocker> dataLockerProvider, Provider<BuyUnlimitedPackRepository> packRepositoryProvider) {
    return new SelectDaysCountFactory(module, dataLockerProvider, packRepositoryProvider);
  }

  /**
   * Takes already-resolved objects, so it needs no factory instance. It adds nothing beyond the
   * module call and the null check.
   */
  public static SelectDaysCount provideSelectDaysCount(GarneNoPackageModule instance, DataLocker dataLocker, BuyUnlimitedPackRepository packRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectDaysCount(dataLocker, packRepository));
  }

  @Override
  public SelectDaysCount get() {
    // The locker comes first, then the repository, matching the module method.
    return provideSelectDaysCount(module, dataLockerProvider.get(), packRepositoryProvider.get());
  }
}
