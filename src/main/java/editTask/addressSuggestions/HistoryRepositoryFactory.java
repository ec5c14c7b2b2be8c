/*
 * Produces the AddressHistoryCache by passing the resolved RepositoryDelegate to
 * EditTaskAddressModule.provideHistoryRepository. The component memoizes this factory so that one
 * history cache is shared.
 */
package editTask.addressSuggestions;

import app.address.cache.AddressHistoryCache;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HistoryRepositoryFactory implements Factory<AddressHistoryCache> {
  private final EditTaskAddressModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private HistoryRepositoryFactory(EditTaskAddressModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public AddressHistoryCache get() {
    // Each get resolves the delegate and calls the module again, and the component's memoizing
    // wrapper limits this to one call.
    return provideHistoryRepository(module, repositoryDelegateProvider.get());
  }

  public static HistoryRepositoryFactory create(EditTaskAddressModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new HistoryRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static AddressHistoryCache provideHistoryRepository(EditTaskAddressModule instance,
      RepositoryDelegate repositoryDelegate) {
    // A null cache from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryRepository(repositoryDelegate));
  }
}
