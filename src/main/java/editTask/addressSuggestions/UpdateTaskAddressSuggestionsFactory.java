/*
 * Produces UpdateTaskAddressSuggestions by calling
 * EditTaskAddressModule.provideUpdateTaskAddressSuggestions with five dependencies: a DataLocker,
 * an AddressEditorCache, an AddressSuggestionsCache, the GetAddressSuggest interactor and
 * AppSettings. create stores the module and one provider per dependency. get() reads the providers
 * in that order and passes the values to the static method, which throws a NullPointerException if
 * the module returns null. No result is cached here, so every get() asks the module again.
 */
package editTask.addressSuggestions;

import app.address.cache.AddressEditorCache;
import app.address.cache.AddressSuggestionsCache;
import app.prefs.AppSettings;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskAddressImpl.interactors.UpdateTaskAddressSuggestions;
import com.zalmefen.network.interactors.geo.GetAddressSuggest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateTaskAddressSuggestionsFactory implements Factory<UpdateTaskAddressSuggestions> {
  private final EditTaskAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<AddressEditorCache> sessionProvider;

  /**
   * Yields the suggestions cache, which the module receives third, right after the editor cache.
   */
  private final Provider<AddressSuggestionsCache> addressSuggestionsProvider;

  private final Provider<GetAddressSuggest> getAddressSuggestProvider;

  private final Provider<AppSettings> interactorProvider;

  private UpdateTaskAddressSuggestionsFactory(EditTaskAddressModule module,
      Provider<DataLocker> dataLockerProvider, Provider<AddressEditorCache> sessionProvider,
      Provider<AddressSuggestionsCache> addressSuggestionsProvider,
      Provider<GetAddressSuggest> getAddressSuggestProvider,
      Provider<AppSettings> interactorProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.sessionProvider = sessionProvider;
    this.addressSuggestionsProvider = addressSuggestionsProvider;
    this.getAddressSuggestProvider = getAddressSuggestProvider;
    this.interactorProvider = interactorProvider;
  }

  public static UpdateTaskAddressSuggestionsFactory create(EditTaskAddressModule module,
      Provider<DataLocker> dataLockerProvider, Provider<AddressEditorCache> sessionProvider,
      Provider<AddressSuggestionsCache> addressSuggestionsProvider,
      Provider<GetAddressSuggest> getAddressSuggestProvider,
      Provider<AppSettings> interactorProvider) {
    return new UpdateTaskAddressSuggestionsFactory(module, dataLockerProvider, sessionProvider, addressSuggestionsProvider, getAddressSuggestProvider, interactorProvider);
  }

  /**
   * Callable directly with ready values, skipping providers entirely. The argument order must
   * match the module method, DataLocker first and AppSettings last.
   */
  public static UpdateTaskAddressSuggestions provideUpdateTaskAddressSuggestions(
      EditTaskAddressModule instance, DataLocker dataLocker,
      AddressEditorCache addressEditorCache,
      AddressSuggestionsCache addressSuggestionsCache, GetAddressSuggest getAddressSuggest,
      AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateTaskAddressSuggestions(dataLocker, addressEditorCache, addressSuggestionsCache, getAddressSuggest, appSettings));
  }

  @Override
  public UpdateTaskAddressSuggestions get() {
    // Provider field names differ from the parameters they fill: sessionProvider fills
    // addressEditorCache, and interactorProvider fills appSettings.
    return provideUpdateTaskAddressSuggestions(module, dataLockerProvider.get(), sessionProvider.get(), addressSuggestionsProvider.get(), getAddressSuggestProvider.get(), interactorProvider.get());
  }
}
