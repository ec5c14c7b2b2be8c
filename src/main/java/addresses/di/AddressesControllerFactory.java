/*
 * Assembles an AddressesController from ten dependencies. get() pulls each dependency from its own
 * provider and passes them, with the stored AddressesModule, to the module's
 * provideAddressesController. The constructor is private, so create() is the only way to build the
 * factory. get(), create() and the static provideAddressesController all keep one argument order,
 * and it must match the module method's parameters. A null returned by the module is turned into a
 * NullPointerException.
 */
package addresses.di;

import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.AddressesReducer;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.DeleteAddress;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.GetAddress;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetAddress;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetRoundTrip;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.UpdateAddressByLocation;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SubscribeToErrorAddressChange;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AddressesControllerFactory implements Factory<AddressesController> {
  private final AddressesModule module;
  /**
   * The field names do not echo their types: osProvider supplies the CachedThreadPoolDispatcher,
   * and controllerProvider supplies the BaseControllerDependencies.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;
  private final Provider<BaseControllerDependencies> controllerProvider;
  private final Provider<AddressesReducer> reducerProvider;
  private final Provider<DeleteAddress> deleteAddressProvider;
  private final Provider<GetAddress> getAddressProvider;
  private final Provider<SetRoundTrip> setRoundTripProvider;
  private final Provider<SetAddress> setAddressProvider;
  /**
   * updateAddressProvider supplies UpdateAddressByLocation, addressesInteractorProvider supplies
   * SubscribeToErrorAddressChange, and mapControllerProvider supplies PlatformMapDisplayManager.
   * Keep these pairings straight when renaming or reordering.
   */
  private final Provider<UpdateAddressByLocation> updateAddressProvider;
  private final Provider<SubscribeToErrorAddressChange> addressesInteractorProvider;
  private final Provider<PlatformMapDisplayManager> mapControllerProvider;

  private AddressesControllerFactory(
      AddressesModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<AddressesReducer> reducerProvider,
      Provider<DeleteAddress> deleteAddressProvider,
      Provider<GetAddress> getAddressProvider,
      Provider<SetRoundTrip> setRoundTripProvider,
      Provider<SetAddress> setAddressProvider,
      Provider<UpdateAddressByLocation> updateAddressProvider,
      Provider<SubscribeToErrorAddressChange> addressesInteractorProvider,
      Provider<PlatformMapDisplayManager> mapControllerProvider) {
    // Providers are stored as given, with no null check, so a null provider only shows up as a
    // NullPointerException on the first get().
    this.module = module;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
    this.reducerProvider = reducerProvider;
    this.deleteAddressProvider = deleteAddressProvider;
    this.getAddressProvider = getAddressProvider;
    this.setRoundTripProvider = setRoundTripProvider;
    this.setAddressProvider = setAddressProvider;
    this.updateAddressProvider = updateAddressProvider;
    this.addressesInteractorProvider = addressesInteractorProvider;
    this.mapControllerProvider = mapControllerProvider;
  }

  @Override
  public AddressesController get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, the later ones are never asked and the module method does not run. Every call asks
    // all ten providers again and calls the module method again.
    return provideAddressesController(
        module,
        osProvider.get(),
        controllerProvider.get(),
        reducerProvider.get(),
        deleteAddressProvider.get(),
        getAddressProvider.get(),
        setRoundTripProvider.get(),
        setAddressProvider.get(),
        updateAddressProvider.get(),
        addressesInteractorProvider.get(),
        mapControllerProvider.get());
  }

  /**
   * Each of the ten providers has a distinct type argument, so passing them in the wrong order
   * fails to compile rather than wiring the wrong dependency.
   */
  public static AddressesControllerFactory create(
      AddressesModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<AddressesReducer> reducerProvider,
      Provider<DeleteAddress> deleteAddressProvider,
      Provider<GetAddress> getAddressProvider,
      Provider<SetRoundTrip> setRoundTripProvider,
      Provider<SetAddress> setAddressProvider,
      Provider<UpdateAddressByLocation> updateAddressProvider,
      Provider<SubscribeToErrorAddressChange> addressesInteractorProvider,
      Provider<PlatformMapDisplayManager> mapControllerProvider) {
    return new AddressesControllerFactory(
        module,
        osProvider,
        controllerProvider,
        reducerProvider,
        deleteAddressProvider,
        getAddressProvider,
        setRoundTripProvider,
        setAddressProvider,
        updateAddressProvider,
        addressesInteractorProvider,
        mapControllerProvider);
  }

  /**
   * Proxies
   * {@link AddressesModule#provideAddressesController(CachedThreadPoolDispatcher,
   * BaseControllerDependencies, AddressesReducer, DeleteAddress, GetAddress,
   * SetRoundTrip, SetAddress, UpdateAddressByLocation,
   * SubscribeToErrorAddressChange, PlatformMapDisplayManager)}.
   */
  public static AddressesController provideAddressesController(
      AddressesModule instance,
      CachedThreadPoolDispatcher os,
      BaseControllerDependencies controllerDependencies,
      AddressesReducer reducer,
      DeleteAddress deleteAddress,
      GetAddress getAddress,
      SetRoundTrip setRoundTrip,
      SetAddress setAddress,
      UpdateAddressByLocation updateAddress,
      SubscribeToErrorAddressChange addressesInteractor,
      PlatformMapDisplayManager mapController) {
    // Being static, this lets callers that already hold the ten values build the controller
    // without providers. The null check makes a null from the module fail here, not later at some
    // use site.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressesController(
        os,
        controllerDependencies,
        reducer,
        deleteAddress,
        getAddress,
        setRoundTrip,
        setAddress,
        updateAddress,
        addressesInteractor,
        mapController));
  }
}
