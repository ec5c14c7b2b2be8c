/*
 * Builds the InitTaskFilterSettings interactor from seven dependencies: a DataLocker, currency,
 * skill and category repositories, an ApiInterface, AppSettings and a CategoriesLoader. Each
 * dependency arrives through its own provider field and is resolved only when get() runs. All of
 * them are passed, with the TaskFilterSettingsModule, to the module's
 * provideInitTaskFilterSettings. The result is null-checked and returned;
 * SettingsControllerFactory takes this same type as one of its inputs.
 */
package app.di.taskfilter;

import app.data.results.CategoriesLoader;
import app.prefs.AppSettings;
import app.repositories.contracts.CategoryRepository;
import app.repositories.contracts.CurrencyRepository;
import app.repositories.contracts.SkillRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings;

import filterapi.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitTaskFilterSettingsFactory implements Factory<InitTaskFilterSettings> {
  private final TaskFilterSettingsModule module;

  private final Provider<DataLocker> arg0Provider;

  private final Provider<CurrencyRepository> arg1Provider;

  private final Provider<ApiInterface> arg2Provider;

  private final Provider<SkillRepository> arg3Provider;

  private final Provider<AppSettings> arg4Provider;

  private final Provider<CategoriesLoader> arg5Provider;

  private final Provider<CategoryRepository> arg6Provider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies.
   */
  private InitTaskFilterSettingsFactory(
      TaskFilterSettingsModule module,
      Provider<DataLocker> arg0Provider,
      Provider<CurrencyRepository> arg1Provider,
      Provider<ApiInterface> arg2Provider,
      Provider<SkillRepository> arg3Provider,
      Provider<AppSettings> arg4Provider,
      Provider<CategoriesLoader> arg5Provider,
      Provider<CategoryRepository> arg6Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
  }

  public static InitTaskFilterSettingsFactory create(
      TaskFilterSettingsModule module,
      Provider<DataLocker> arg0Provider,
      Provider<CurrencyRepository> arg1Provider,
      Provider<ApiInterface> arg2Provider,
      Provider<SkillRepository> arg3Provider,
      Provider<AppSettings> arg4Provider,
      Provider<CategoriesLoader> arg5Provider,
      Provider<CategoryRepository> arg6Provider) {
    return new InitTaskFilterSettingsFactory(module, arg0Provider, arg1Provider, arg2Provider, arg3Provider,
        arg4Provider, arg5Provider, arg6Provider);
  }

  /**
   * ApiInterface sits third and CategoryRepository last, the order the module method expects.
   * Because all seven types differ, a swap would not compile.
   */
  public static InitTaskFilterSettings provideInitTaskFilterSettings(
      TaskFilterSettingsModule instance,
      DataLocker dataLocker,
      CurrencyRepository currencyRepository,
      ApiInterface apiInterface,
      SkillRepository skillRepository,
      AppSettings appSettings,
      CategoriesLoader categoriesLoader,
      CategoryRepository categoryRepository) {
    // A null result from the module throws NullPointerException here rather than reaching the
    // settings controller.
    return Preconditions.checkNotNullFromProvides(instance.provideInitTaskFilterSettings(dataLocker, currencyRepository, apiInterface,
        skillRepository, appSettings, categoriesLoader, categoryRepository));
  }

  @Override
  public InitTaskFilterSettings get() {
    // Calls the providers arg0 through arg6 in turn, once each per get().
    return provideInitTaskFilterSettings(module, arg0Provider.get(), arg1Provider.get(), arg2Provider.get(),
        arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get());
  }
}
