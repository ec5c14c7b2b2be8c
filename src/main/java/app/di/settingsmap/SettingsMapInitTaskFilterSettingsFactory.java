/*
 * Builds an InitTaskFilterSettings for the map page by taking one object from each of seven
 * providers and handing them to SettingsMapModule.provideInitTaskFilterSettings. The factory keeps
 * no result of its own, so every get call asks each provider again and calls the module again.
 * Whether two calls see the same repositories therefore depends only on the providers passed to
 * create. The constructor is private, so create is the one way to make it.
 */
package app.di.settingsmap;

import app.data.results.CategoriesLoader;
import app.prefs.AppSettings;
import app.repositories.contracts.CategoryRepository;
import app.repositories.contracts.CurrencyRepository;
import app.repositories.contracts.SkillRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings;
import dagger.internal.Factory;
import dagger.internal.Provider;
import filterapi.ApiInterface;

/**
 * Supplies InitTaskFilterSettings from SettingsMapModule.provideInitTaskFilterSettings (the map page's graph).
 */
public final class SettingsMapInitTaskFilterSettingsFactory implements Factory<InitTaskFilterSettings> {
  private final SettingsMapModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CurrencyRepository> settingsRepositoryProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SkillRepository> configRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<CategoriesLoader> getCategoriesProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * Only stores the module and the providers; nothing is asked of them until get, so building the
   * factory costs nothing and cannot fail on a missing dependency.
   */
  private SettingsMapInitTaskFilterSettingsFactory(SettingsMapModule module, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider, Provider<ApiInterface> apiInterfaceProvider, Provider<SkillRepository> configRepositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<CategoriesLoader> getCategoriesProvider, Provider<CategoryRepository> categoryRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.getCategoriesProvider = getCategoriesProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public InitTaskFilterSettings get() {
    // The arguments follow the module method's parameter order (dataLocker, settingsRepository,
    // apiInterface, configRepository, appSettings, getCategories, categoryRepository). The module
    // then reorders them for the InitTaskFilterSettings constructor, so a change to either
    // signature has to be matched here.
    return module.provideInitTaskFilterSettings(dataLockerProvider.get(), settingsRepositoryProvider.get(), apiInterfaceProvider.get(), configRepositoryProvider.get(), appSettingsProvider.get(), getCategoriesProvider.get(), categoryRepositoryProvider.get());
  }

  /**
   * Each call returns a new factory over the same module instance, so every factory made from one
   * SettingsMapModule shares its parentJob and openFrom.
   */
  public static SettingsMapInitTaskFilterSettingsFactory create(SettingsMapModule module, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider, Provider<ApiInterface> apiInterfaceProvider, Provider<SkillRepository> configRepositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<CategoriesLoader> getCategoriesProvider, Provider<CategoryRepository> categoryRepositoryProvider) {
    return new SettingsMapInitTaskFilterSettingsFactory(module, dataLockerProvider, settingsRepositoryProvider, apiInterfaceProvider, configRepositoryProvider, appSettingsProvider, getCategoriesProvider, categoryRepositoryProvider);
  }
}
