/*
 * Exposes the module's provideLocalitySuggestionRepository as a factory of
 * SuggestionListRepository, built from a RepositoryDelegate that is resolved when get is called.
 */
package app.tellanex.factories;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Provider;
import suggestions.SuggestionListRepository;

/**
 * Supplies SuggestionListRepository from FilterAddressModule.provideLocalitySuggestionRepository (the filter's address page graph).
 */
public final class LocalitySuggestionRepositoryFactory implements Factory<SuggestionListRepository> {
  private final FilterAddressModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private LocalitySuggestionRepositoryFactory(FilterAddressModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  /**
   * The result is typed as the SuggestionListRepository contract that the init, reducer and
   * suggestion-update factories here ask for; this class keeps no copy between calls.
   */
  @Override
  public SuggestionListRepository get() {
    return module.provideLocalitySuggestionRepository(repositoryDelegateProvider.get());
  }

  public static LocalitySuggestionRepositoryFactory create(FilterAddressModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new LocalitySuggestionRepositoryFactory(module, repositoryDelegateProvider);
  }
}
