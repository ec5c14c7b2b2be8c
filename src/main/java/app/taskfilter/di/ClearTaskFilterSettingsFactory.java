/*
 * Builds ClearTaskFilterSettings from the same five kinds of input that
 * ApplyTaskFilterSettingsFactory uses: DataLocker, CurrencyRepository, SkillRepository,
 * AppSettings and LocationCallback2. Each get() resolves all five providers and passes them, in
 * that order, to TaskFilterModule.createClearTaskFilterSettings. A null from the module is turned
 * into an exception instead of being returned. The static provideClearTaskFilterSettings accepts
 * values that are already resolved.
 */
package app.taskfilter.di;

import analytics.core.LocationCallback2;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.interactors.ClearTaskFilterSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.prefs.AppSettings;
import app.repositories.contracts.CurrencyRepository;
import app.repositories.contracts.SkillRepository;

public final class ClearTaskFilterSettingsFactory implements Factory<ClearTaskFilterSettings> {
  private final TaskFilterModule module;

  /**
   * The providers are kept unresolved. Nothing is fetched when create() runs, only when get()
   * does.
   */
  private final Provider<DataLocker> locker;

  private final Provider<CurrencyRepository> filterSettingsRepository;

  private final Provider<SkillRepository> filterRepository;

  /**
   * The field is named settingsProvider but holds a Provider of AppSettings, resolved on every
   * get().
   */
  private final Provider<AppSettings> settingsProvider;

  private final Provider<LocationCallback2> taskCountProvider;

  private ClearTaskFilterSettingsFactory(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CurrencyRepository> filterSettingsRepository, Provider<SkillRepository> filterRepository,
      Provider<AppSettings> settingsProvider, Provider<LocationCallback2> taskCountProvider) {
    this.module = module;
    this.locker = locker;
    this.filterSettingsRepository = filterSettingsRepository;
    this.filterRepository = filterRepository;
    this.settingsProvider = settingsProvider;
    this.taskCountProvider = taskCountProvider;
  }

  @Override
  public ClearTaskFilterSettings get() {
    // The argument order must match createClearTaskFilterSettings. Each type appears once, so a
    // swap would fail to compile instead of wiring the wrong value.
    return provideClearTaskFilterSettings(module, locker.get(), filterSettingsRepository.get(), filterRepository.get(), settingsProvider.get(), taskCountProvider.get());
  }

  public static ClearTaskFilterSettingsFactory create(TaskFilterModule module,
      Provider<DataLocker> locker, Provider<CurrencyRepository> filterSettingsRepository,
      Provider<SkillRepository> filterRepository, Provider<AppSettings> settingsProvider,
      Provider<LocationCallback2> taskCountProvider) {
    return new ClearTaskFilterSettingsFactory(module, locker, filterSettingsRepository, filterRepository, settingsProvider, taskCountProvider);
  }

  public static ClearTaskFilterSettings provideClearTaskFilterSettings(TaskFilterModule module,
      DataLocker locker, CurrencyRepository filterSettingsRepository,
      SkillRepository filterRepository, AppSettings settingsProvider,
      LocationCallback2 taskCountProvider) {
    // checkNotNullFromProvides throws when the module returns null, so the result of this method
    // is never null.
    return Preconditions.checkNotNullFromProvides(module.createClearTaskFilterSettings(locker, filterSettingsRepository, filterRepository, settingsProvider, taskCountProvider));
  }
}
