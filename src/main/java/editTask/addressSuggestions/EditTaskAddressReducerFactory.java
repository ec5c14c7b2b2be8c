/*
 * Supplies EditTaskAddressReducer by resolving a DataLocker and the suggestion, history and editor
 * caches, then passing them to EditTaskAddressModule.provideReducer. create only stores the
 * providers, and the inputs are obtained on each get. In the component, both the controller and
 * the presenter factory depend on this reducer, so both get one that was built from the
 * component's shared caches.
 */
package editTask.addressSuggestions;

import app.address.cache.AddressEditorCache;
import app.address.cache.AddressHistoryCache;
import app.address.cache.AddressSuggestionsCache;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskAddressImpl.interactors.EditTaskAddressReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EditTaskAddressReducerFactory implements Factory<EditTaskAddressReducer> {
  private final EditTaskAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<AddressSuggestionsCache> suggestionRepositoryProvider;

  private final Provider<AddressHistoryCache> historyRepositoryProvider;

  /**
   * Typed AddressEditorCache; the module method receives it as its searchRepository argument.
   */
  private final Provider<AddressEditorCache> searchRepositoryProvider;

  private EditTaskAddressReducerFactory(EditTaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddressSuggestionsCache> suggestionRepositoryProvider,
      Provider<AddressHistoryCache> historyRepositoryProvider,
      Provider<AddressEditorCache> searchRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.suggestionRepositoryProvider = suggestionRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public EditTaskAddressReducer get() {
    // The argument order here is suggestion, history, editor cache, which differs from the order
    // InitTaskAddressesFactory uses. Each parameter has a distinct type, so swapping two of them
    // would not compile.
    return provideEditTaskAddressReducer(module, dataLockerProvider.get(), suggestionRepositoryProvider.get(), historyRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static EditTaskAddressReducerFactory create(EditTaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddressSuggestionsCache> suggestionRepositoryProvider,
      Provider<AddressHistoryCache> historyRepositoryProvider,
      Provider<AddressEditorCache> searchRepositoryProvider) {
    return new EditTaskAddressReducerFactory(module, dataLockerProvider, suggestionRepositoryProvider, historyRepositoryProvider, searchRepositoryProvider);
  }

  public static EditTaskAddressReducer provideEditTaskAddressReducer(EditTaskAddressModule instance,
      DataLocker dataLocker, AddressSuggestionsCache suggestionRepository,
      AddressHistoryCache historyRepository, AddressEditorCache searchRepository) {
    // A null reducer from the module throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, suggestionRepository, historyRepository, searchRepository));
  }
}
