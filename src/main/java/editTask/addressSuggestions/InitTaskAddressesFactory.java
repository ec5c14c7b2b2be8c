/*
 * Produces InitTaskAddresses from a DataLocker and the editor, history and suggestion caches. get
 * resolves all four providers and passes the values to
 * EditTaskAddressModule.provideInitTaskAddresses. Within the component the caches come from
 * memoized providers, so this interactor holds the same cache instances as the reducer and the
 * other interactors.
 */
package editTask.addressSuggestions;

import app.address.cache.AddressEditorCache;
import app.address.cache.AddressHistoryCache;
import app.address.cache.AddressSuggestionsCache;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskAddressImpl.interactors.InitTaskAddresses;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitTaskAddressesFactory implements Factory<InitTaskAddresses> {
  private final EditTaskAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Typed AddressEditorCache; the provide method below receives it as its editorRepository
   * argument.
   */
  private final Provider<AddressEditorCache> searchRepositoryProvider;

  private final Provider<AddressHistoryCache> historyRepositoryProvider;

  private final Provider<AddressSuggestionsCache> suggestionRepositoryProvider;

  private InitTaskAddressesFactory(EditTaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddressEditorCache> searchRepositoryProvider,
      Provider<AddressHistoryCache> historyRepositoryProvider,
      Provider<AddressSuggestionsCache> suggestionRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.suggestionRepositoryProvider = suggestionRepositoryProvider;
  }

  @Override
  public InitTaskAddresses get() {
    // Resolves the DataLocker first, then the editor, history and suggestion caches. This order
    // matches the parameters of the provide method, and each has a distinct type.
    return provideInitTaskAddresses(module, dataLockerProvider.get(), searchRepositoryProvider.get(), historyRepositoryProvider.get(), suggestionRepositoryProvider.get());
  }

  public static InitTaskAddressesFactory create(EditTaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddressEditorCache> searchRepositoryProvider,
      Provider<AddressHistoryCache> historyRepositoryProvider,
      Provider<AddressSuggestionsCache> suggestionRepositoryProvider) {
    return new InitTaskAddressesFactory(module, dataLockerProvider, searchRepositoryProvider, historyRepositoryProvider, suggestionRepositoryProvider);
  }

  /**
   * The parameter order here is editor, history, suggestion, which differs from the order
   * EditTaskAddressReducerFactory uses, so copying a call between the two needs care.
   */
  public static InitTaskAddresses provideInitTaskAddresses(EditTaskAddressModule instance,
      DataLocker dataLocker, AddressEditorCache editorRepository,
      AddressHistoryCache historyRepository,
      AddressSuggestionsCache suggestionRepository) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInitTaskAddresses(dataLocker, editorRepository, historyRepository, suggestionRepository));
  }
}
