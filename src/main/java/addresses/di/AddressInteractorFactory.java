/*
 * Builds SubscribeToErrorAddressChange objects for Dagger by taking an IxsaRaErrorsRepository from
 * its provider and passing it to AddressesModule.provideSubscribeToErrorAddressChange. The factory
 * holds only the module and the provider. Each get() call asks the provider again and calls the
 * module method again.
 */
package addresses.di;

import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SubscribeToErrorAddressChange;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddressInteractorFactory implements Factory<SubscribeToErrorAddressChange> {
  private final AddressesModule module;

  private final Provider<IxsaRaErrorsRepository> addressStoreProvider;

  private AddressInteractorFactory(AddressesModule module,
      Provider<IxsaRaErrorsRepository> addressStoreProvider) {
    this.module = module;
    this.addressStoreProvider = addressStoreProvider;
  }

  @Override
  public SubscribeToErrorAddressChange get() {
    // The repository is resolved when get() runs, not when the factory is built, so the provider
    // passed in decides whether callers share one repository.
    return provideAddressInteractor(module, addressStoreProvider.get());
  }

  public static AddressInteractorFactory create(AddressesModule module,
      Provider<IxsaRaErrorsRepository> addressStoreProvider) {
    return new AddressInteractorFactory(module, addressStoreProvider);
  }

  public static SubscribeToErrorAddressChange provideAddressInteractor(AddressesModule instance,
      IxsaRaErrorsRepository addressStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeToErrorAddressChange(addressStore));
  }
}
