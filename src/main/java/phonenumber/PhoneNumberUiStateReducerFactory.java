/*
 * Supplies PhoneNumberUiStateReducer instances from PhoneNumberModule.provideReducer, feeding it a
 * DataLocker, a PhoneNumberRepository and a ResourceProvider taken from three providers.
 * Construction is lazy: create stores the providers, and each get builds a reducer.
 */
package phonenumber;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberUiStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import phonenumber.PhoneNumberRepository;

public final class PhoneNumberUiStateReducerFactory implements Factory<PhoneNumberUiStateReducer> {
  private final PhoneNumberModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PhoneNumberRepository> repositoryProvider;

  /**
   * Holds the ResourceProvider source, which is passed to the module as its storage argument.
   */
  private final Provider<ResourceProvider> storageProvider;

  private PhoneNumberUiStateReducerFactory(PhoneNumberModule module,
      Provider<DataLocker> dataLockerProvider, Provider<PhoneNumberRepository> repositoryProvider,
      Provider<ResourceProvider> storageProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PhoneNumberUiStateReducer get() {
    // All three providers are resolved on each call, so a caching repository provider is what lets
    // the reducer share its repository with other objects.
    return provideReducer(module, dataLockerProvider.get(), repositoryProvider.get(), storageProvider.get());
  }

  public static PhoneNumberUiStateReducerFactory create(PhoneNumberModule module,
      Provider<DataLocker> dataLockerProvider, Provider<PhoneNumberRepository> repositoryProvider,
      Provider<ResourceProvider> storageProvider) {
    return new PhoneNumberUiStateReducerFactory(module, dataLockerProvider, repositoryProvider, storageProvider);
  }

  public static PhoneNumberUiStateReducer provideReducer(PhoneNumberModule instance,
      DataLocker dataLocker, PhoneNumberRepository repository, ResourceProvider storage) {
    // Throws instead of returning null if the module yields no reducer.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, repository, storage));
  }
}
