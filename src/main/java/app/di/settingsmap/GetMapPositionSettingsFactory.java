/*
 * Dagger factory for GetMapPositionSettings: each get resolves four providers, for the DataLocker,
 * CurrencyRepository, SkillRepository and AppSettings, and hands the results to
 * provideGetMapPositionSettings in that order.
 */
package app.di.settingsmap;

import app.prefs.AppSettings;
import app.repositories.contracts.CurrencyRepository;
import app.repositories.contracts.SkillRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.map.domain.GetMapPositionSettings;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies GetMapPositionSettings from SettingsMapModule.provideGetMapPositionSettings (the map page's graph).
 */
public final class GetMapPositionSettingsFactory implements Factory<GetMapPositionSettings> {
  private final SettingsMapModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CurrencyRepository> settingsRepositoryProvider;

  private final Provider<SkillRepository> configRepositoryProvider;

  /**
   * This is the one dependency ChangeLocationFactory does not take; the other three match that
   * factory in type and order.
   */
  private final Provider<AppSettings> appSettingsProvider;

  /**
   * The constructor is private, so create is the only entry. Holding providers rather than values
   * puts off building the dependencies until get.
   */
  private GetMapPositionSettingsFactory(SettingsMapModule module, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider, Provider<SkillRepository> configRepositoryProvider, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public GetMapPositionSettings get() {
    // Providers are called left to right, one get each, so every call asks each provider once. If
    // an earlier provider fails, the later ones are never asked.
    return module.provideGetMapPositionSettings(dataLockerProvider.get(), settingsRepositoryProvider.get(), configRepositoryProvider.get(), appSettingsProvider.get());
  }

  public static GetMapPositionSettingsFactory create(SettingsMapModule module, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider, Provider<SkillRepository> configRepositoryProvider, Provider<AppSettings> appSettingsProvider) {
    return new GetMapPositionSettingsFactory(module, dataLockerProvider, settingsRepositoryProvider, configRepositoryProvider, appSettingsProvider);
  }
}
