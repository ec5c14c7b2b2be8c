/*
 * Produces the AddressSuggestionsCache by passing the resolved RepositoryDelegate to
 * EditTaskAddressModule.provideSuggestionsRepository. The component memoizes this factory so that
 * one suggestions cache is shared.
 */
package editTask.addressSuggestions;

import app.address.cache.AddressSuggestionsCache;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SuggestionRepositoryFactory implements Factory<AddressSuggestionsCache> {
  private final EditTaskAddressModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private SuggestionRepositoryFactory(EditTaskAddressModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public AddressSuggestionsCache get() {
    // Each get resolves the delegate and calls the module again, and the component's memoizing
    // wrapper limits this to one call.
    return provideSuggestionRepository(module, repositoryDelegateProvider.get());
  }

  public static SuggestionRepositoryFactory create(EditTaskAddressModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new SuggestionRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static AddressSuggestionsCache provideSuggestionRepository(EditTaskAddressModule instance,
      RepositoryDelegate repositoryDelegate) {
    // A null cache from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestionsRepository(repositoryDelegate));
  }
}
