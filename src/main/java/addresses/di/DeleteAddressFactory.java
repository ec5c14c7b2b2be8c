/*
 * Wraps the module's provideDeleteAddress so it can be reached through providers. get() resolves
 * the three inputs and delegates to the static method, which also rejects a null result.
 */
package addresses.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.DeleteAddress;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds DeleteAddress from a DataLocker, an AddressRequest and a IxsaRaRepository.
 */
public final class DeleteAddressFactory implements Factory<DeleteAddress> {
  private final AddressesModule module;
  private final Provider<DataLocker> dataLockerProvider;
  private final Provider<AddressRequest> addressRequestProvider;
  /**
   * legacyDataProvider holds the IxsaRaRepository. Throughout this class the argument order is
   * locker, request, repository, matching the module method.
   */
  private final Provider<IxsaRaRepository> legacyDataProvider;

  private DeleteAddressFactory(
      AddressesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddressRequest> addressRequestProvider,
      Provider<IxsaRaRepository> legacyDataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.addressRequestProvider = addressRequestProvider;
    this.legacyDataProvider = legacyDataProvider;
  }

  @Override
  public DeleteAddress get() {
    // Providers are resolved left to right and again on every call. An exception from one stops
    // the rest, and the module is then not called.
    return provideDeleteAddress(
        module,
        dataLockerProvider.get(),
        addressRequestProvider.get(),
        legacyDataProvider.get());
  }

  public static DeleteAddressFactory create(
      AddressesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<AddressRequest> addressRequestProvider,
      Provider<IxsaRaRepository> legacyDataProvider) {
    // The three provider types differ, so a swapped argument fails to compile instead of wiring
    // the wrong value.
    return new DeleteAddressFactory(
        module,
        dataLockerProvider,
        addressRequestProvider,
        legacyDataProvider);
  }

  /**
   * Proxies {@link AddressesModule#provideDeleteAddress(DataLocker,
   * AddressRequest, IxsaRaRepository)}.
   */
  public static DeleteAddress provideDeleteAddress(
      AddressesModule instance,
      DataLocker dataLocker,
      AddressRequest addressRequest,
      IxsaRaRepository legacyData) {
    // Throws NullPointerException if provideDeleteAddress returns null, so a null never reaches
    // DeleteAddress's users.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAddress(
        dataLocker,
        addressRequest,
        legacyData));
  }
}
