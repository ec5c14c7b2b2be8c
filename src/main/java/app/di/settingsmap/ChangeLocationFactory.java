/*
 * Dagger factory for ChangeLocation: create stores the module and three providers. Each get
 * resolves the DataLocker, CurrencyRepository and SkillRepository providers and passes the results
 * to provideChangeLocation.
 */
package app.di.settingsmap;

import app.repositories.contracts.CurrencyRepository;
import app.repositories.contracts.SkillRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.map.domain.ChangeLocation;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies ChangeLocation from SettingsMapModule.provideChangeLocation (the map page's graph).
 */
public final class ChangeLocationFactory implements Factory<ChangeLocation> {
  private final SettingsMapModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CurrencyRepository> settingsRepositoryProvider;

  private final Provider<SkillRepository> configRepositoryProvider;

  /**
   * The constructor is private, so create is the only way in. The providers are kept unresolved,
   * so building the factory builds none of its dependencies.
   */
  private ChangeLocationFactory(SettingsMapModule module, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider, Provider<SkillRepository> configRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ChangeLocation get() {
    // Arguments are evaluated left to right, so the providers run in this order, and an exception
    // from one stops the call before the module is reached.
    return module.provideChangeLocation(dataLockerProvider.get(), settingsRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static ChangeLocationFactory create(SettingsMapModule module, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider, Provider<SkillRepository> configRepositoryProvider) {
    return new ChangeLocationFactory(module, dataLockerProvider, settingsRepositoryProvider, configRepositoryProvider);
  }
}
