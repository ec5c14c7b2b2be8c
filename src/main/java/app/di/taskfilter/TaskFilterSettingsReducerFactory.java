/*
 * Creates a TaskFilterSettingsReducer, the type that both the settings controller and presenter
 * factories take. It builds it from a DataLocker, currency and skill repositories, an
 * ErrorRepository and AppSettings. get() pulls one value from each provider. The static
 * provideReducer then hands them, with the TaskFilterSettingsModule, to
 * provideTaskFilterSettingsReducer and rejects a null result.
 */
package app.di.taskfilter;

import app.prefs.AppSettings;
import app.repositories.contracts.CurrencyRepository;
import app.repositories.contracts.SkillRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.TaskFilterSettingsReducer;

import app.repositories.impl.ErrorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskFilterSettingsReducerFactory implements Factory<TaskFilterSettingsReducer> {
  private final TaskFilterSettingsModule module;

  private final Provider<DataLocker> arg0Provider;

  private final Provider<CurrencyRepository> arg1Provider;

  private final Provider<SkillRepository> arg2Provider;

  /**
   * This is the only dependency taken from app.repositories.impl rather than a contracts package,
   * so the factory depends on that concrete type.
   */
  private final Provider<ErrorRepository> arg3Provider;

  private final Provider<AppSettings> arg4Provider;

  /**
   * The constructor is private, so create() is the only way to get an instance.
   */
  private TaskFilterSettingsReducerFactory(
      TaskFilterSettingsModule module,
      Provider<DataLocker> arg0Provider,
      Provider<CurrencyRepository> arg1Provider,
      Provider<SkillRepository> arg2Provider,
      Provider<ErrorRepository> arg3Provider,
      Provider<AppSettings> arg4Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  public static TaskFilterSettingsReducerFactory create(
      TaskFilterSettingsModule module,
      Provider<DataLocker> arg0Provider,
      Provider<CurrencyRepository> arg1Provider,
      Provider<SkillRepository> arg2Provider,
      Provider<ErrorRepository> arg3Provider,
      Provider<AppSettings> arg4Provider) {
    return new TaskFilterSettingsReducerFactory(module, arg0Provider, arg1Provider, arg2Provider, arg3Provider,
        arg4Provider);
  }

  public static TaskFilterSettingsReducer provideReducer(
      TaskFilterSettingsModule instance,
      DataLocker dataLocker,
      CurrencyRepository currencyRepository,
      SkillRepository skillRepository,
      ErrorRepository errorRepository,
      AppSettings appSettings) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskFilterSettingsReducer(dataLocker, currencyRepository, skillRepository,
        errorRepository, appSettings));
  }

  @Override
  public TaskFilterSettingsReducer get() {
    // Providers are resolved in field order, DataLocker first and AppSettings last.
    return provideReducer(module, arg0Provider.get(), arg1Provider.get(), arg2Provider.get(),
        arg3Provider.get(), arg4Provider.get());
  }
}
