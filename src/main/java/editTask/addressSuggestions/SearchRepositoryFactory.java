/*
 * Produces the AddressEditorCache by passing the resolved RepositoryDelegate to the module. The
 * component memoizes this factory, and the resulting cache is shared as the search repository.
 */
package editTask.addressSuggestions;

import app.address.cache.AddressEditorCache;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchRepositoryFactory implements Factory<AddressEditorCache> {
  private final EditTaskAddressModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private SearchRepositoryFactory(EditTaskAddressModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public AddressEditorCache get() {
    return provideSearchRepository(module, repositoryDelegateProvider.get());
  }

  public static SearchRepositoryFactory create(EditTaskAddressModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new SearchRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static AddressEditorCache provideSearchRepository(EditTaskAddressModule instance,
      RepositoryDelegate repositoryDelegate) {
    // Calls provideEditorRepository; its result is the AddressEditorCache that the component binds
    // under searchRepositoryProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideEditorRepository(repositoryDelegate));
  }
}
