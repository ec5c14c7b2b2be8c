/*
 * Supplies AddressesReducer instances to Dagger. It resolves a DataLocker, an IxsaRaRepository, an
 * IxsaRaErrorsRepository and a PlatformMapDisplayManager from their providers and passes them to
 * AddressesModule.provideAddressesReducer. create() only stores the providers without calling
 * them, so no dependency is fetched until get() runs. The static provideAddressesReducer can also
 * be called directly with values that are already resolved.
 */
package addresses.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.AddressesReducer;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddressesReducerFactory implements Factory<AddressesReducer> {
  private final AddressesModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxsaRaRepository> addressDataProvider;

  private final Provider<IxsaRaErrorsRepository> addressStoreProvider;

  private final Provider<PlatformMapDisplayManager> mapProvider;

  private AddressesReducerFactory(AddressesModule module, Provider<DataLocker> lockerProvider,
      Provider<IxsaRaRepository> addressDataProvider,
      Provider<IxsaRaErrorsRepository> addressStoreProvider,
      Provider<PlatformMapDisplayManager> mapProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.addressDataProvider = addressDataProvider;
    this.addressStoreProvider = addressStoreProvider;
    this.mapProvider = mapProvider;
  }

  @Override
  public AddressesReducer get() {
    // Arguments are resolved left to right in the order the module method expects. Each get() asks
    // every provider again, so any caching comes from the providers passed in, not from this
    // factory.
    return provideAddressesReducer(module, lockerProvider.get(), addressDataProvider.get(), addressStoreProvider.get(), mapProvider.get());
  }

  public static AddressesReducerFactory create(AddressesModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> addressDataProvider,
      Provider<IxsaRaErrorsRepository> addressStoreProvider,
      Provider<PlatformMapDisplayManager> mapProvider) {
    return new AddressesReducerFactory(module, lockerProvider, addressDataProvider, addressStoreProvider, mapProvider);
  }

  public static AddressesReducer provideAddressesReducer(AddressesModule instance,
      DataLocker locker, IxsaRaRepository addressData,
      IxsaRaErrorsRepository addressStore, PlatformMapDisplayManager map) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null reducer never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressesReducer(locker, addressData, addressStore, map));
  }
}
