/*
 * Builds IsPlaceLocated, which TaskFilterControllerFactory takes as locatedProvider. Each get()
 * resolves a DataLocker and a CurrencyRepository and passes them to
 * TaskFilterModule.createIsPlaceLocated, and a null result is rejected.
 */
package app.taskfilter.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.interactors.IsPlaceLocated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.contracts.CurrencyRepository;

public final class IsPlaceLocatedFactory implements Factory<IsPlaceLocated> {
  private final TaskFilterModule module;

  private final Provider<DataLocker> locker;

  /**
   * The CurrencyRepository comes from the type FilterSettingsRepositoryFactory supplies, even
   * though the field name speaks of filter settings.
   */
  private final Provider<CurrencyRepository> filterSettingsRepository;

  private IsPlaceLocatedFactory(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CurrencyRepository> filterSettingsRepository) {
    this.module = module;
    this.locker = locker;
    this.filterSettingsRepository = filterSettingsRepository;
  }

  @Override
  public IsPlaceLocated get() {
    // Both providers are called afresh on every get(), locker first.
    return provideIsPlaceLocated(module, locker.get(), filterSettingsRepository.get());
  }

  public static IsPlaceLocatedFactory create(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CurrencyRepository> filterSettingsRepository) {
    return new IsPlaceLocatedFactory(module, locker, filterSettingsRepository);
  }

  public static IsPlaceLocated provideIsPlaceLocated(TaskFilterModule module, DataLocker locker,
      CurrencyRepository filterSettingsRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(module.createIsPlaceLocated(locker, filterSettingsRepository));
  }
}
