/*
 * Produces SetSearchAddressText from a DataLocker and the AddressEditorCache. get resolves both
 * and passes them to EditTaskAddressModule.provideSetSearchAddressText, and a null result throws.
 */
package editTask.addressSuggestions;

import app.address.cache.AddressEditorCache;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskAddressImpl.interactors.SetSearchAddressText;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetSearchAddressTextFactory implements Factory<SetSearchAddressText> {
  private final EditTaskAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Typed AddressEditorCache; the module receives it as its editorRepository argument.
   */
  private final Provider<AddressEditorCache> searchRepositoryProvider;

  private SetSearchAddressTextFactory(EditTaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddressEditorCache> searchRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SetSearchAddressText get() {
    // Resolves the DataLocker before the cache, so a failure in the DataLocker provider means the
    // cache provider is never called.
    return provideSetSearchAddressText(module, dataLockerProvider.get(), searchRepositoryProvider.get());
  }

  public static SetSearchAddressTextFactory create(EditTaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddressEditorCache> searchRepositoryProvider) {
    return new SetSearchAddressTextFactory(module, dataLockerProvider, searchRepositoryProvider);
  }

  public static SetSearchAddressText provideSetSearchAddressText(EditTaskAddressModule instance,
      DataLocker dataLocker, AddressEditorCache editorRepository) {
    // A null interactor from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSetSearchAddressText(dataLocker, editorRepository));
  }
}
