/*
 * Produces UpdateTaskAddressHistory from a DataLocker, the AddressHistoryCache and
 * GetRecentAddresses. get resolves the three providers in that order and passes the values to
 * EditTaskAddressModule.provideUpdateTaskAddressHistory. In the component, the history cache given
 * here is the same memoized instance that InitTaskAddresses and the reducer receive.
 */
package editTask.addressSuggestions;

import app.address.cache.AddressHistoryCache;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskAddressImpl.interactors.UpdateTaskAddressHistory;
import com.zalmefen.network.interactors.geo.GetRecentAddresses;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateTaskAddressHistoryFactory implements Factory<UpdateTaskAddressHistory> {
  private final EditTaskAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<AddressHistoryCache> historyRepositoryProvider;

  /**
   * Supplies GetRecentAddresses, which the component fetches from AppComponent on each get.
   */
  private final Provider<GetRecentAddresses> recentAddressesProvider;

  private UpdateTaskAddressHistoryFactory(EditTaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddressHistoryCache> historyRepositoryProvider,
      Provider<GetRecentAddresses> recentAddressesProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.recentAddressesProvider = recentAddressesProvider;
  }

  @Override
  public UpdateTaskAddressHistory get() {
    // Resolves the DataLocker, then the history cache, then GetRecentAddresses, so a provider that
    // throws stops the later ones from being called.
    return provideUpdateTaskAddressHistory(module, dataLockerProvider.get(), historyRepositoryProvider.get(), recentAddressesProvider.get());
  }

  public static UpdateTaskAddressHistoryFactory create(EditTaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddressHistoryCache> historyRepositoryProvider,
      Provider<GetRecentAddresses> recentAddressesProvider) {
    return new UpdateTaskAddressHistoryFactory(module, dataLockerProvider, historyRepositoryProvider, recentAddressesProvider);
  }

  public static UpdateTaskAddressHistory provideUpdateTaskAddressHistory(
      EditTaskAddressModule instance, DataLocker dataLocker,
      AddressHistoryCache historyRepository, GetRecentAddresses recentAddresses) {
    // A null from the module throws a NullPointerException, so callers never receive a null
    // interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateTaskAddressHistory(dataLocker, historyRepository, recentAddresses));
  }
}
