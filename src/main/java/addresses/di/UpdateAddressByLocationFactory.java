/*
 * Supplies UpdateAddressByLocation instances to Dagger. It resolves five dependencies and passes
 * them to AddressesModule.provideUpdateAddressByLocation. Two of them, the SetAddress and the
 * AddressesGateway, are themselves produced by other factories. Because this factory holds
 * providers, it receives whatever those providers return, so inside the component these are the
 * same cached objects that other consumers get. create() performs no lookups and get() does all of
 * them.
 */
package addresses.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetAddress;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.UpdateAddressByLocation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gateway.AddressesGateway;

public final class UpdateAddressByLocationFactory implements Factory<UpdateAddressByLocation> {
  private final AddressesModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * The SetAddress provider reference must be non-null when create() stores it, but the SetAddress
   * itself is built only when get() runs.
   */
  private final Provider<SetAddress> setAddressProvider;

  private final Provider<AddressesGateway> locationHelperProvider;

  private final Provider<AddressRequest> requestProvider;

  private final Provider<IxsaRaRepository> addressDataProvider;

  private UpdateAddressByLocationFactory(AddressesModule module,
      Provider<DataLocker> lockerProvider, Provider<SetAddress> setAddressProvider,
      Provider<AddressesGateway> locationHelperProvider,
      Provider<AddressRequest> requestProvider,
      Provider<IxsaRaRepository> addressDataProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.setAddressProvider = setAddressProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.requestProvider = requestProvider;
    this.addressDataProvider = addressDataProvider;
  }

  @Override
  public UpdateAddressByLocation get() {
    // Resolves the locker, SetAddress, gateway, request and repository in that order. Resolving
    // SetAddress may first build its own dependencies if it is not yet cached.
    return provideUpdateAddressByLocation(module, lockerProvider.get(), setAddressProvider.get(), locationHelperProvider.get(), requestProvider.get(), addressDataProvider.get());
  }

  public static UpdateAddressByLocationFactory create(AddressesModule module,
      Provider<DataLocker> lockerProvider, Provider<SetAddress> setAddressProvider,
      Provider<AddressesGateway> locationHelperProvider,
      Provider<AddressRequest> requestProvider,
      Provider<IxsaRaRepository> addressDataProvider) {
    return new UpdateAddressByLocationFactory(module, lockerProvider, setAddressProvider, locationHelperProvider, requestProvider, addressDataProvider);
  }

  public static UpdateAddressByLocation provideUpdateAddressByLocation(AddressesModule instance,
      DataLocker locker, SetAddress setAddress, AddressesGateway locationHelper,
      AddressRequest request, IxsaRaRepository addressData) {
    // A null result from the module method throws a NullPointerException here, so it never reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAddressByLocation(locker, setAddress, locationHelper, request, addressData));
  }
}
