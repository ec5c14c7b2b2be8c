/*
 * Builds ChangeFilterSettings from a DataLocker and a CurrencyRepository. Both are resolved on
 * each get() and passed in that order to TaskFilterModule.createChangeFilterSettings, and a null
 * result is rejected.
 */
package app.taskfilter.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.interactors.ChangeFilterSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.contracts.CurrencyRepository;

public final class ChangeFilterSettingsFactory implements Factory<ChangeFilterSettings> {
  private final TaskFilterModule module;

  private final Provider<DataLocker> locker;

  /**
   * The name says filter settings, but the type is CurrencyRepository, the same type
   * FilterSettingsRepositoryFactory produces.
   */
  private final Provider<CurrencyRepository> filterSettingsRepository;

  private ChangeFilterSettingsFactory(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CurrencyRepository> filterSettingsRepository) {
    this.module = module;
    this.locker = locker;
    this.filterSettingsRepository = filterSettingsRepository;
  }

  @Override
  public ChangeFilterSettings get() {
    // Both providers are called again on every get(). No result is cached here.
    return provideChangeFilterSettings(module, locker.get(), filterSettingsRepository.get());
  }

  public static ChangeFilterSettingsFactory create(TaskFilterModule module,
      Provider<DataLocker> locker, Provider<CurrencyRepository> filterSettingsRepository) {
    return new ChangeFilterSettingsFactory(module, locker, filterSettingsRepository);
  }

  public static ChangeFilterSettings provideChangeFilterSettings(TaskFilterModule module,
      DataLocker locker, CurrencyRepository filterSettingsRepository) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.createChangeFilterSettings(locker, filterSettingsRepository));
  }
}
