/*
 * Supplies SetRoundTrip instances to Dagger. It resolves a DataLocker, an AddressRequest, an
 * IxsaRaRepository and an IxsaRaErrorsRepository from providers and passes them to
 * AddressesModule.provideSetRoundTrip. The factory holds providers rather than values, so nothing
 * is fetched until get() runs.
 */
package addresses.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetRoundTrip;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetRoundTripFactory implements Factory<SetRoundTrip> {
  private final AddressesModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<AddressRequest> requestProvider;

  private final Provider<IxsaRaRepository> addressDataProvider;

  private final Provider<IxsaRaErrorsRepository> addressStoreProvider;

  /**
   * The parameter order here is locker, request, data, store, while SetAddressFactory uses locker,
   * data, store, request. The Provider types are all distinct, so mixing up the order fails to
   * compile rather than passing wrong values.
   */
  private SetRoundTripFactory(AddressesModule module, Provider<DataLocker> lockerProvider,
      Provider<AddressRequest> requestProvider,
      Provider<IxsaRaRepository> addressDataProvider,
      Provider<IxsaRaErrorsRepository> addressStoreProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.requestProvider = requestProvider;
    this.addressDataProvider = addressDataProvider;
    this.addressStoreProvider = addressStoreProvider;
  }

  @Override
  public SetRoundTrip get() {
    // Every call resolves each provider again and calls the module method again. Reuse across
    // calls happens only if the caller caches the result, as the component's DoubleCheck wrapper
    // does.
    return provideSetRoundTrip(module, lockerProvider.get(), requestProvider.get(), addressDataProvider.get(), addressStoreProvider.get());
  }

  public static SetRoundTripFactory create(AddressesModule module,
      Provider<DataLocker> lockerProvider, Provider<AddressRequest> requestProvider,
      Provider<IxsaRaRepository> addressDataProvider,
      Provider<IxsaRaErrorsRepository> addressStoreProvider) {
    return new SetRoundTripFactory(module, lockerProvider, requestProvider, addressDataProvider, addressStoreProvider);
  }

  public static SetRoundTrip provideSetRoundTrip(AddressesModule instance, DataLocker locker,
      AddressRequest request, IxsaRaRepository addressData,
      IxsaRaErrorsRepository addressStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetRoundTrip(locker, request, addressData, addressStore));
  }
}
