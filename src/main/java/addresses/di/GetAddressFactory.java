/*
 * Wraps the module's provideGetAddress. get() resolves a DataLocker, an IxsaRaRepository and an
 * AddressRequest from their providers and hands them to the static method, which rejects a null
 * result. Callers that already hold the three values can call that static method directly and skip
 * the providers.
 */
package addresses.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.GetAddress;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds GetAddress from a DataLocker, a IxsaRaRepository and an AddressRequest, in
 * that order. This differs from DeleteAddressFactory's order.
 */
public final class GetAddressFactory implements Factory<GetAddress> {
  private final AddressesModule module;
  private final Provider<DataLocker> dataLockerProvider;
  private final Provider<IxsaRaRepository> legacyDataProvider;
  /**
   * The fields, constructor, create and get all keep the locker, repository, request order. If one
   * of them changes without the others, the compiler catches it only because the three provider
   * types differ.
   */
  private final Provider<AddressRequest> addressRequestProvider;

  private GetAddressFactory(
      AddressesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> legacyDataProvider,
      Provider<AddressRequest> addressRequestProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.legacyDataProvider = legacyDataProvider;
    this.addressRequestProvider = addressRequestProvider;
  }

  @Override
  public GetAddress get() {
    // Arguments are evaluated left to right on every call with no caching, so the repository is
    // fetched before the request. If an earlier provider throws, the later ones are not asked.
    return provideGetAddress(
        module,
        dataLockerProvider.get(),
        legacyDataProvider.get(),
        addressRequestProvider.get());
  }

  public static GetAddressFactory create(
      AddressesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> legacyDataProvider,
      Provider<AddressRequest> addressRequestProvider) {
    return new GetAddressFactory(
        module,
        dataLockerProvider,
        legacyDataProvider,
        addressRequestProvider);
  }

  /**
   * Proxies {@link AddressesModule#provideGetAddress(DataLocker,
   * IxsaRaRepository, AddressRequest)}.
   */
  public static GetAddress provideGetAddress(
      AddressesModule instance,
      DataLocker dataLocker,
      IxsaRaRepository legacyData,
      AddressRequest addressRequest) {
    // A null from provideGetAddress becomes a NullPointerException here instead of reaching
    // GetAddress's users.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAddress(
        dataLocker,
        legacyData,
        addressRequest));
  }
}
