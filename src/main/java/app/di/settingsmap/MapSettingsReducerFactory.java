/*
 * Dagger factory for MapSettingsReducer: each get resolves five providers and passes them to
 * provideMapSettingsReducer. Unlike ChangeLocationFactory and GetMapPositionSettingsFactory, the
 * SkillRepository provider comes first here, ahead of the DataLocker and CurrencyRepository,
 * because the module method's parameter types require that order.
 */
package app.di.settingsmap;

import app.prefs.AppSettings;
import app.repositories.contracts.CurrencyRepository;
import app.repositories.contracts.SkillRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.torteDor.pages.filter.pages.map.interactor.MapSettingsReducer;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies MapSettingsReducer from SettingsMapModule.provideMapSettingsReducer (the map page's graph).
 */
public final class MapSettingsReducerFactory implements Factory<MapSettingsReducer> {
  private final SettingsMapModule module;

  private final Provider<SkillRepository> configRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CurrencyRepository> settingsRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * SettingsMapController's factory also takes a PlatformMapDisplayManager. The reducer and the
   * controller get the same display manager only if the providers hand back one object.
   */
  private final Provider<PlatformMapDisplayManager> platformMapDisplayManagerProvider;

  /**
   * The constructor is private, so create is the sole way in, and the five providers stay
   * unresolved until get.
   */
  private MapSettingsReducerFactory(SettingsMapModule module, Provider<SkillRepository> configRepositoryProvider, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<PlatformMapDisplayManager> platformMapDisplayManagerProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.platformMapDisplayManagerProvider = platformMapDisplayManagerProvider;
  }

  @Override
  public MapSettingsReducer get() {
    // Each call asks every provider once, left to right, and passes the five results straight
    // through in the same positions.
    return module.provideMapSettingsReducer(configRepositoryProvider.get(), dataLockerProvider.get(), settingsRepositoryProvider.get(), appSettingsProvider.get(), platformMapDisplayManagerProvider.get());
  }

  public static MapSettingsReducerFactory create(SettingsMapModule module, Provider<SkillRepository> configRepositoryProvider, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<PlatformMapDisplayManager> platformMapDisplayManagerProvider) {
    return new MapSettingsReducerFactory(module, configRepositoryProvider, dataLockerProvider, settingsRepositoryProvider, appSettingsProvider, platformMapDisplayManagerProvider);
  }
}
