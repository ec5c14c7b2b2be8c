/*
 * Supplies ApplyTaskFilterSettings objects through Dagger's Factory interface. The factory holds
 * the TaskFilterModule and five unresolved providers. Each get() pulls one value from every
 * provider and passes them to TaskFilterModule.createApplyTaskFilterSettings, and a null result is
 * rejected. create() is the only way to build an instance. The static
 * provideApplyTaskFilterSettings serves callers that already hold all five values and want to skip
 * the providers.
 */
package app.taskfilter.di;

import analytics.core.LocationCallback2;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.interactors.ApplyTaskFilterSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.prefs.AppSettings;
import app.repositories.contracts.CurrencyRepository;
import app.repositories.contracts.SkillRepository;

/**
 * The object built here is one of the values TaskFilterControllerFactory asks for through its
 * settingsProvider.
 */
public final class ApplyTaskFilterSettingsFactory implements Factory<ApplyTaskFilterSettings> {
  private final TaskFilterModule module;

  /**
   * The providers are stored but not called, so building the factory touches no dependency until
   * the first get().
   */
  private final Provider<DataLocker> locker;

  private final Provider<CurrencyRepository> filterSettingsRepository;

  private final Provider<SkillRepository> filterRepository;

  private final Provider<AppSettings> settingsProvider;

  /**
   * Despite its name, this field supplies a LocationCallback2, and that value is passed straight
   * through to the module.
   */
  private final Provider<LocationCallback2> taskCountProvider;

  private ApplyTaskFilterSettingsFactory(TaskFilterModule module, Provider<DataLocker> locker,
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
  public ApplyTaskFilterSettings get() {
    // Each call asks all five providers again, in the parameter order of
    // createApplyTaskFilterSettings. Whether the same instances come back depends on how those
    // providers were built.
    return provideApplyTaskFilterSettings(module, locker.get(), filterSettingsRepository.get(), filterRepository.get(), settingsProvider.get(), taskCountProvider.get());
  }

  public static ApplyTaskFilterSettingsFactory create(TaskFilterModule module, Provider<DataLocker> locker,
      Provider<CurrencyRepository> filterSettingsRepository, Provider<SkillRepository> filterRepository,
      Provider<AppSettings> settingsProvider, Provider<LocationCallback2> taskCountProvider) {
    return new ApplyTaskFilterSettingsFactory(module, locker, filterSettingsRepository, filterRepository, settingsProvider, taskCountProvider);
  }

  public static ApplyTaskFilterSettings provideApplyTaskFilterSettings(TaskFilterModule module,
      DataLocker locker, CurrencyRepository filterSettingsRepository,
      SkillRepository filterRepository, AppSettings settingsProvider,
      LocationCallback2 taskCountProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller of this method ever receives null.
    return Preconditions.checkNotNullFromProvides(module.createApplyTaskFilterSettings(locker, filterSettingsRepository, filterRepository, settingsProvider, taskCountProvider));
  }
}
