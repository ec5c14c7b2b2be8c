/*
 * Wires the dependency graph for RegisterDealWalletOneFragment by hand. builder() yields a
 * ComponentBuilder whose create() checks both inputs and constructs the implementation. In
 * initialize() the implementation chains app-level bindings from AppComponent through the
 * RegisterDeal factories up to the controller. Four bindings are wrapped in DoubleCheck and so are
 * created once per component instance: the API, the SuspendRequest, InitWalletOneDeal and the
 * controller. injectFragment then hands that single controller to the fragment.
 */
package app.renrerio.component;

import app.data.results.EscrowConfigLoader;
import app.di2.AppComponent;
import app.network.request.SuspendRequest;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android.RegisterDealWalletOneFragment;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android.RegisterDealWalletOneFragmentInjector;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.data.RegisterDealApi;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.interactors.InitWalletOneDeal;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation.RegisterDealWalletOneController;
import com.zalmefen.network.interactors.config.GetFormInfoForConfig;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class RegisterDealWalletOneComponent {
  /**
   * Returns a new builder on each call. The builder holds no state; all inputs arrive through
   * create().
   */
  public static RegisterDealComponent.Builder builder() {
    return new ComponentBuilder();
  }

  /**
   * Holds one provider field per binding, and only initialize() writes these fields.
   */
  private static final class RegisterDealWalletOneComponentImpl implements RegisterDealComponent {
    private final RegisterDealWalletOneComponentImpl component = this;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> controllerFactoryProvider;

    Provider<Retrofit> apiServiceProvider;

    Provider<RegisterDealApi> registerDealApiProvider;

    Provider<EscrowConfigLoader> escrowConfigLoaderProvider;

    Provider<GetFormInfoForConfig> getFormInfoForConfigProvider;

    Provider<SuspendRequest> suspendRequestProvider;

    Provider<InitWalletOneDeal> initWalletOneDealProvider;

    Provider<ResourceProvider> resourceProviderProvider;

    Provider<AppSettings> appSettingsProvider;

    Provider<RegisterDealWalletOneController> registerDealWalletOneControllerProvider;

    RegisterDealWalletOneComponentImpl(AutoModule module, AppComponent appComponentParam) {

      initialize(module, appComponentParam);
    }

    /**
     * Order matters: each factory's create() captures the provider field values as they are at
     * that moment, so a provider must be assigned before any factory that depends on it. For
     * example, registerDealApiProvider is set before suspendRequestProvider is built, and
     * suspendRequestProvider before initWalletOneDealProvider. Swapping those lines would pass
     * null into the factory.
     */
    private void initialize(final AutoModule module, final AppComponent appComponentParam) {
      this.controllerProvider = new BaseControllerDependenciesProvider(appComponentParam);
      this.controllerFactoryProvider = new CachedThreadPoolDispatcherProvider(appComponentParam);
      this.apiServiceProvider = new ApiServiceProvider(appComponentParam);
      // DoubleCheck memoizes the first result, so the module's registerDealApi runs at most once
      // per component and every consumer in this component sees the same API object.
      this.registerDealApiProvider = DoubleCheck.provider(RegisterDealDataFactory.create(module, apiServiceProvider));
      this.escrowConfigLoaderProvider = new EscrowConfigLoaderProvider(appComponentParam);
      this.getFormInfoForConfigProvider = new GetFormInfoForConfigProvider(appComponentParam);
      this.suspendRequestProvider = DoubleCheck.provider(RegisterDealRepositoryFactory.create(module, registerDealApiProvider, escrowConfigLoaderProvider, getFormInfoForConfigProvider));
      this.initWalletOneDealProvider = DoubleCheck.provider(InitWalletOneDealFactory.create(module, suspendRequestProvider));
      this.resourceProviderProvider = new ResourceProviderProvider(appComponentParam);
      this.appSettingsProvider = new AppSettingsProvider(appComponentParam);
      // The controller depends, directly or indirectly, on every provider above. Because it is
      // also wrapped in DoubleCheck, the whole chain is built lazily on the first injection, not
      // here.
      this.registerDealWalletOneControllerProvider = DoubleCheck.provider(RegisterDealControllerFactory.create(module, controllerProvider, controllerFactoryProvider, initWalletOneDealProvider, resourceProviderProvider, appSettingsProvider));
    }

    @Override
    public void injectFragment(RegisterDealWalletOneFragment instance) {
      // Injecting several fragments with one component gives them all the same controller
      // instance, since the provider is memoized.
      injectFragmentMembers(instance);
    }

    private RegisterDealWalletOneFragment injectFragmentMembers(RegisterDealWalletOneFragment instance) {
      // Resolving the controller here is what triggers construction of the scoped chain on first
      // use.
      RegisterDealWalletOneFragmentInjector.injectController(instance, registerDealWalletOneControllerProvider.get());
      return instance;
    }

    /**
     * Reads its binding from AppComponent on every get(), with no caching; the adapters below
     * follow the same pattern for their own getters.
     */
    private static final class BaseControllerDependenciesProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      BaseControllerDependenciesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // checkNotNullFromComponent throws NullPointerException if AppComponent returns null for
        // this dependency.
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class CachedThreadPoolDispatcherProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      CachedThreadPoolDispatcherProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        // The dispatcher binding comes from AppComponent.getOsInfo().
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class ApiServiceProvider implements Provider<Retrofit> {
      private final AppComponent appComponent;

      ApiServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
      }
    }

    private static final class EscrowConfigLoaderProvider implements Provider<EscrowConfigLoader> {
      private final AppComponent appComponent;

      EscrowConfigLoaderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EscrowConfigLoader get() {
        // The EscrowConfigLoader comes from AppComponent.getPaymentService().
        return Preconditions.checkNotNullFromComponent(appComponent.getPaymentService());
      }
    }

    private static final class GetFormInfoForConfigProvider implements Provider<GetFormInfoForConfig> {
      private final AppComponent appComponent;

      GetFormInfoForConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetFormInfoForConfig get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFormInfoForConfig());
      }
    }

    private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ResourceProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        // The ResourceProvider comes from AppComponent.getResourceManager().
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class AppSettingsProvider implements Provider<AppSettings> {
      private final AppComponent appComponent;

      AppSettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
      }
    }
  }

  private static final class ComponentBuilder implements RegisterDealComponent.Builder {

    @Override
    public RegisterDealComponent create(AppComponent appComponent, AutoModule autoModule) {
      // Both arguments are checked up front, so a missing AppComponent or module fails here rather
      // than on first injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(autoModule);
      // The implementation's constructor takes the module first, the reverse of create()'s
      // parameter order.
      return new RegisterDealWalletOneComponentImpl(autoModule, appComponent);
    }
  }
}
