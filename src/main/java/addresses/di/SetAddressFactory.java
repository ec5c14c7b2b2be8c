/*
 * Supplies SetAddress instances to Dagger. It resolves a DataLocker, an IxsaRaRepository, an
 * IxsaRaErrorsRepository and an AddressRequest from providers and passes them to
 * AddressesModule.provideSetAddress. create() only stores the providers and all resolution happens
 * in get(), so a factory can exist before its dependencies can be fetched.
 */
package addresses.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetAddress;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetAddressFactory implements Factory<SetAddress> {
  private final AddressesModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxsaRaRepository> addressDataProvider;

  private final Provider<IxsaRaErrorsRepository> addressStoreProvider;

  private final Provider<AddressRequest> requestProvider;

  private SetAddressFactory(AddressesModule module, Provider<DataLocker> lockerProvider,
      Provider<IxsaRaRepository> addressDataProvider,
      Provider<IxsaRaErrorsRepository> addressStoreProvider,
      Provider<AddressRequest> requestProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.addressDataProvider = addressDataProvider;
    this.addressStoreProvider = addressStoreProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SetAddress get() {
    // Each call resolves all four providers again and calls the module method again. The component
    // wraps this factory in DoubleCheck, and that wrapper is what makes SetAddress one shared
    // instance there.
    return provideSetAddress(module, lockerProvider.get(), addressDataProvider.get(), addressStoreProvider.get(), requestProvider.get());
  }

  public static SetAddressFactory create(AddressesModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> addressDataProvider,
      Provider<IxsaRaErrorsRepository> addressStoreProvider,
      Provider<AddressRequest> requestProvider) {
    return new SetAddressFactory(module, lockerProvider, addressDataProvider, addressStoreProvider, requestProvider);
  }

  public static SetAddress provideSetAddress(AddressesModule instance, DataLocker locker,
      IxsaRaRepository addressData, IxsaRaErrorsRepository addressStore,
      AddressRequest request) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // a null SetAddress.
    return Preconditions.checkNotNullFromProvides(instance.provideSetAddress(locker, addressData, addressStore, request));
  }
}
