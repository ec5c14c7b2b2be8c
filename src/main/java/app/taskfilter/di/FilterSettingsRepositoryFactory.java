/*
 * Builds the CurrencyRepository by passing a RepositoryDelegate to
 * TaskFilterModule.provideTaskFilterSettingsRepository. Several interactor factories in this
 * package take the result under the name filterSettingsRepository.
 */
package app.taskfilter.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.contracts.CurrencyRepository;

public final class FilterSettingsRepositoryFactory implements Factory<CurrencyRepository> {
  private final TaskFilterModule module;

  /**
   * The delegate provider is resolved only inside get(). Creating the factory does not touch it.
   */
  private final Provider<RepositoryDelegate> delegateProvider;

  private FilterSettingsRepositoryFactory(TaskFilterModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public CurrencyRepository get() {
    return provideFilterSettingsRepository(module, delegateProvider.get());
  }

  public static FilterSettingsRepositoryFactory create(TaskFilterModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new FilterSettingsRepositoryFactory(module, delegateProvider);
  }

  public static CurrencyRepository provideFilterSettingsRepository(TaskFilterModule module,
      RepositoryDelegate delegateProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. The
    // caller therefore always gets a CurrencyRepository or an exception.
    return Preconditions.checkNotNullFromProvides(module.provideTaskFilterSettingsRepository(delegateProvider));
  }
}
