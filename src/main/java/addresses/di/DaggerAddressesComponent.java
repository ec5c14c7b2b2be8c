/*
 * Assembles the object graph for the addresses screen. builder() returns a factory whose create()
 * null-checks its four inputs and builds one AddressesComponentImpl. That object wires every
 * Provider field once, in dependency order. It adapts AppComponent getters through small nested
 * providers and wraps the objects made by the module in DoubleCheck, so each of those is built at
 * most once per component. Nothing is constructed until getPresenterFactory() or inject() calls
 * get(), which pulls the chain lazily down to the parent component. The reducer and the error
 * repository each have several consumers, and all of them receive the same instance.
 */
package addresses.di;

import app.di2.AppComponent;
import app.di2.FcmDependencies;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android.AddressesFragment;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android.AddressesFragmentInjector;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.AddressesReducer;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.DeleteAddress;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.GetAddress;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetAddress;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetRoundTrip;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SubscribeToErrorAddressChange;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.UpdateAddressByLocation;
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesController;
import com.zalmefen.network.interactors.geo.GetAddressesByPoint;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gateway.AddressesGateway;

public final class DaggerAddressesComponent {
  /**
   * Returns a new factory on each call. The factory keeps no state, so using one factory or
   * several gives the same components.
   */
  public static AddressesComponent.AddressesComponentFactory builder() {
    return new AddressesComponentBuilderImpl();
  }

  private static final class AddressesComponentBuilderImpl implements AddressesComponent.AddressesComponentFactory {
    @Override
    public AddressesComponent create(AddressRequest request, AppComponent parentComponent,
        FcmDependencies navigationComponent, AddressesModule module) {
      // Throws a NullPointerException on any null argument before any provider is wired, so a
      // component is never built with a missing input.
      Preconditions.checkNotNull(request);
      Preconditions.checkNotNull(parentComponent);
      Preconditions.checkNotNull(navigationComponent);
      Preconditions.checkNotNull(module);
      return new AddressesComponentImpl(module, parentComponent, navigationComponent, request);
    }
  }

  private static final class AddressesComponentImpl implements AddressesComponent {
    private final AppComponent parentComponent;

    private final FcmDependencies navigationComponent;

    private final AddressesComponentImpl self = this;

    /**
     * These fields cannot be final because initialize() assigns them, not the constructor body.
     * Each one is set exactly once there, and the code here only reads it afterwards.
     */
    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<IxsaRaRepository> addressDataProvider;

    Provider<IxsaRaErrorsRepository> addressStoreProvider;

    Provider<PlatformMapDisplayManager> mapProvider;

    Provider<AddressesReducer> reducerProvider;

    Provider<AddressRequest> requestProvider;

    Provider<DeleteAddress> deleteAddressProvider;

    Provider<GetAddress> getAddressProvider;

    Provider<SetRoundTrip> setRoundTripProvider;

    Provider<SetAddress> setAddressProvider;

    Provider<GetAddressesByPoint> addressesByPointProvider;

    Provider<AddressesGateway> locationHelperProvider;

    Provider<UpdateAddressByLocation> updateByLocationProvider;

    Provider<SubscribeToErrorAddressChange> interactorProvider;

    Provider<AddressesController> addressesControllerProvider;

    Provider<AddressesPresenterFactory> routerProvider;

    AddressesComponentImpl(AddressesModule module, AppComponent parentComponent,
        FcmDependencies navigationComponent,
        AddressRequest requestParam) {
      this.parentComponent = parentComponent;
      this.navigationComponent = navigationComponent;
      initialize(module, parentComponent, navigationComponent, requestParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddressesModule module, final AppComponent parentComponent,
        final FcmDependencies navigationComponent,
        final AddressRequest requestParam) {
      // The parent-backed providers are plain adapters without DoubleCheck, so every get() asks
      // AppComponent again and any caching is left to the parent.
      osProvider = new OsProvider(parentComponent);
      controllerProvider = new ControllerProvider(parentComponent);
      dataLockerProvider = new DataLockerProvider(parentComponent);
      repositoryDelegateProvider = new RepositoryDelegateProvider(parentComponent);
      // Assignment order matters because create() captures the current value of each Provider
      // field. A field passed as an argument must already be set, or the factory would hold null.
      // For example, setAddressProvider is set before updateByLocationProvider, and
      // reducerProvider before both the controller and router providers.
      addressDataProvider = DoubleCheck.provider(LegacyAddressRepositoryFactory.create(module, repositoryDelegateProvider));
      // Both repositories draw on the same repositoryDelegateProvider and both are
      // DoubleCheck-wrapped. The reducer, SetRoundTrip, SetAddress and
      // SubscribeToErrorAddressChange therefore all receive the one IxsaRaErrorsRepository this
      // component builds.
      addressStoreProvider = DoubleCheck.provider(LegacyAddressDataFactory.create(module, repositoryDelegateProvider));
      mapProvider = new MapProvider(parentComponent);
      // DoubleCheck caches the first result, so AddressesControllerFactory and
      // AddressesStateFactory share one reducer instance within this component.
      reducerProvider = DoubleCheck.provider(AddressesReducerFactory.create(module, dataLockerProvider, addressDataProvider, addressStoreProvider, mapProvider));
      // Wraps the request as a constant provider, so every interactor that takes it receives the
      // exact AddressRequest passed to create().
      requestProvider = InstanceFactory.create(requestParam);
      deleteAddressProvider = DoubleCheck.provider(DeleteAddressFactory.create(module, dataLockerProvider, requestProvider, addressDataProvider));
      getAddressProvider = DoubleCheck.provider(GetAddressFactory.create(module, dataLockerProvider, addressDataProvider, requestProvider));
      setRoundTripProvider = DoubleCheck.provider(SetRoundTripFactory.create(module, dataLockerProvider, requestProvider, addressDataProvider, addressStoreProvider));
      setAddressProvider = DoubleCheck.provider(SetAddressFactory.create(module, dataLockerProvider, addressDataProvider, addressStoreProvider, requestProvider));
      // This adapter follows the same pattern as the other parent-backed providers.
      // AddressesByPointFactory consumes its result behind a DoubleCheck wrapper, which fixes one
      // AddressesGateway for this component.
      addressesByPointProvider = new GetAddressesByPointProvider(parentComponent);
      locationHelperProvider = DoubleCheck.provider(AddressesByPointFactory.create(module, addressesByPointProvider));
      // UpdateAddressByLocation receives the cached SetAddress, so it shares one SetAddress
      // instance with the controller.
      updateByLocationProvider = DoubleCheck.provider(UpdateAddressByLocationFactory.create(module, dataLockerProvider, setAddressProvider, locationHelperProvider, requestProvider, addressDataProvider));
      interactorProvider = DoubleCheck.provider(AddressInteractorFactory.create(module, addressStoreProvider));
      // The controller depends on ten providers, so building it pulls in most of the graph. This
      // happens only on the first get(); after that DoubleCheck returns the cached controller.
      addressesControllerProvider = DoubleCheck.provider(AddressesControllerFactory.create(module, osProvider, controllerProvider, reducerProvider, deleteAddressProvider, getAddressProvider, setRoundTripProvider, setAddressProvider, updateByLocationProvider, interactorProvider, mapProvider));
      routerProvider = DoubleCheck.provider(AddressesStateFactory.create(module, reducerProvider));
    }

    @Override
    public AddressesPresenterFactory getPresenterFactory() {
      // Returns the same AddressesPresenterFactory on every call because routerProvider is
      // DoubleCheck-wrapped.
      return routerProvider.get();
    }

    @Override
    public void inject(AddressesFragment instance) {
      injectFragment(instance);
    }

    private AddressesFragment injectFragment(AddressesFragment instance) {
      // The controller comes from the cached provider, so two fragments injected through one
      // component get the same AddressesController.
      AddressesFragmentInjector.injectController(instance, addressesControllerProvider.get());
      // User settings and map settings are fetched from the dependency components on every
      // injection and are not cached here. A null from either getter throws a
      // NullPointerException.
      AddressesFragmentInjector.injectSecondaryController(instance, Preconditions.checkNotNullFromComponent(navigationComponent.getUserSettings()));
      AddressesFragmentInjector.injectMapHelper(instance, Preconditions.checkNotNullFromComponent(parentComponent.getMapSettings()));
      return instance;
    }

    /**
     * Each nested provider adapts one AppComponent getter to the Provider interface and
     * null-checks the result. They differ only in which getter they call.
     */
    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent parentComponent;

      DataLockerProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent parentComponent;

      RepositoryDelegateProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getRepositoryDelegate());
      }
    }

    private static final class MapProvider implements Provider<PlatformMapDisplayManager> {
      private final AppComponent parentComponent;

      MapProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public PlatformMapDisplayManager get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getMapProvider());
      }
    }

    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent parentComponent;

      ControllerProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent parentComponent;

      OsProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getOsInfo());
      }
    }

    private static final class GetAddressesByPointProvider implements Provider<GetAddressesByPoint> {
      private final AppComponent parentComponent;

      GetAddressesByPointProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public GetAddressesByPoint get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getAddressesByPoint());
      }
    }
  }
}
