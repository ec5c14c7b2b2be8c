/*
 * Builds the SettingsInteractor that TaskFilterControllerFactory takes as presenterProvider. Each
 * get() passes the CurrencyRepository to TaskFilterModule.createObserveFilterSettingsChanges and
 * rejects a null result.
 */
package app.taskfilter.di;

import com.zalmefen.torteDor.pages.filter.interactors.SettingsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.contracts.CurrencyRepository;

public final class TaskFilterInteractorFactory implements Factory<SettingsInteractor> {
  private final TaskFilterModule module;

  /**
   * This is the same CurrencyRepository type that FilterSettingsRepositoryFactory produces.
   */
  private final Provider<CurrencyRepository> filterSettingsRepository;

  private TaskFilterInteractorFactory(TaskFilterModule module,
      Provider<CurrencyRepository> filterSettingsRepository) {
    this.module = module;
    this.filterSettingsRepository = filterSettingsRepository;
  }

  @Override
  public SettingsInteractor get() {
    // The repository provider is asked on every get(). No interactor is cached in this factory.
    return provideTaskFilterInteractor(module, filterSettingsRepository.get());
  }

  public static TaskFilterInteractorFactory create(TaskFilterModule module,
      Provider<CurrencyRepository> filterSettingsRepository) {
    return new TaskFilterInteractorFactory(module, filterSettingsRepository);
  }

  public static SettingsInteractor provideTaskFilterInteractor(TaskFilterModule module,
      CurrencyRepository filterSettingsRepository) {
    // The module method is named for observing filter-settings changes, while this method is named
    // for an interactor. checkNotNullFromProvides throws on null.
    return Preconditions.checkNotNullFromProvides(module.createObserveFilterSettingsChanges(filterSettingsRepository));
  }
}
