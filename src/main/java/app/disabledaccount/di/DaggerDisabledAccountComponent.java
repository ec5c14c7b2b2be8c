/*
 * Wires the object graph for the disabled-account screen. A factory checks its two inputs and
 * builds a component, and the component creates a provider for every dependency once, in its
 * constructor. App-wide services are pulled lazily from the AppComponent through small adapter
 * providers. The reducer, controller and presenter factory come from the module and are wrapped so
 * each is created at most once per component. The controller and the presenter factory are built
 * from the same reducer provider, so both receive the same reducer instance.
 */
package app.disabledaccount.di;

import app.di2.AppComponent;
import push.PushPermissionManager;
import profile.GetCurrentProfile;
import app.resources.ResourceProvider;
import com.zalmefen.authImpl.authentication.pages.disabledAccount.android.DisabledAccountFragment;
import com.zalmefen.authImpl.authentication.pages.disabledAccount.android.DisabledAccountFragmentMembersInjector;
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountController;
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountPresenterFactory;
import com.zalmefen.network.interactors.userverification.DeclineVerification;
import com.zalmefen.network.interactors.userverification.RestoreVerification;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import disabledAccount.presentation.DisabledAccountReducer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerDisabledAccountComponent {
  /**
   * Each create call on the returned factory yields an independent component with its own cached
   * reducer, controller and presenter factory.
   */
  public static DisabledAccountComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DisabledAccountComponent.Factory {
    @Override
    public DisabledAccountComponent create(AppComponent appComponent,
        DisabledAccountModule module) {
      // Both arguments are checked before construction, so a null fails here with a
      // NullPointerException instead of later inside a provider's get.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(module);
      return new DisabledAccountComponentImpl(module, appComponent);
    }
  }

  private static final class DisabledAccountComponentImpl implements DisabledAccountComponent {
    private final DisabledAccountComponentImpl disabledAccountComponentImpl = this;

    Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

    Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider;

    Provider<DisabledAccountReducer> provideInteractorProvider;

    Provider<RestoreVerification> restoreVerificationProvider;

    Provider<DeclineVerification> declineVerificationProvider;

    Provider<GetCurrentProfile> getCurrentProfileProvider;

    Provider<PushPermissionManager> pushPermissionManagerProvider;

    Provider<DisabledAccountController> provideControllerProvider;

    Provider<ResourceProvider> provideDependencyProvider;

    Provider<DisabledAccountPresenterFactory> providePresenterFactoryProvider;

    DisabledAccountComponentImpl(DisabledAccountModule disabledAccountModule,
        AppComponent appComponentParam) {

      initialize(disabledAccountModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DisabledAccountModule disabledAccountModule,
        final AppComponent appComponentParam) {
      // Providers are assigned in dependency order. The adapters and the reducer must exist before
      // they are handed to the controller and presenter factories below, because those factories
      // store the provider references they receive at creation time.
      this.baseControllerDependenciesProvider = new ControllerProvider(appComponentParam);
      this.cachedThreadPoolDispatcherProvider = new OsProvider(appComponentParam);
      // DoubleCheck caches the first reducer the module returns, so every later get, from either
      // consumer, yields that same instance for this component.
      this.provideInteractorProvider = DoubleCheck.provider(InteractorFactory.create(disabledAccountModule));
      // The adapter providers are not cached, so each get calls the AppComponent accessor again
      // and leaves the lifetime of the instance to it.
      this.restoreVerificationProvider = new RestoreVerificationProvider(appComponentParam);
      this.declineVerificationProvider = new DeclineVerificationProvider(appComponentParam);
      this.getCurrentProfileProvider = new VerificationProvider(appComponentParam);
      this.pushPermissionManagerProvider = new ErrorProvider(appComponentParam);
      // Also cached, so every fragment injected through one component receives the same
      // controller.
      this.provideControllerProvider = DoubleCheck.provider(DisabledAccountControllerFactory.create(disabledAccountModule, baseControllerDependenciesProvider, cachedThreadPoolDispatcherProvider, provideInteractorProvider, restoreVerificationProvider, declineVerificationProvider, getCurrentProfileProvider, pushPermissionManagerProvider));
      this.provideDependencyProvider = new PresenterDependencyProvider(appComponentParam);
      // Built from the same cached reducer provider as the controller, so the presenter factory
      // and the controller work on one reducer instance.
      this.providePresenterFactoryProvider = DoubleCheck.provider(PresenterFactory.create(disabledAccountModule, provideInteractorProvider, provideDependencyProvider));
    }

    @Override
    public void inject(DisabledAccountFragment fragment) {
      injectFragment(fragment);
    }

    @Override
    public DisabledAccountPresenterFactory getPresenterFactory() {
      // The first call builds the presenter factory through the module; later calls return that
      // cached object.
      return providePresenterFactoryProvider.get();
    }

    private DisabledAccountFragment injectFragment(DisabledAccountFragment instance) {
      // The controller is fetched on injection, not when the component is created. Building it and
      // its AppComponent dependencies is therefore deferred until a fragment is injected.
      DisabledAccountFragmentMembersInjector.injectController(instance, provideControllerProvider.get());
      return instance;
    }

    /**
     * Each nested provider adapts one AppComponent accessor to the Provider interface. It fails
     * with a NullPointerException if that accessor returns null.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponentParam;

      ControllerProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponentParam;

      OsProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getOsInfo());
      }
    }

    private static final class RestoreVerificationProvider implements Provider<RestoreVerification> {
      private final AppComponent appComponentParam;

      RestoreVerificationProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public RestoreVerification get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.restoreVerification());
      }
    }

    private static final class DeclineVerificationProvider implements Provider<DeclineVerification> {
      private final AppComponent appComponentParam;

      DeclineVerificationProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public DeclineVerification get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.declineVerification());
      }
    }

    private static final class VerificationProvider implements Provider<GetCurrentProfile> {
      private final AppComponent appComponentParam;

      VerificationProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public GetCurrentProfile get() {
        // Supplies the GetCurrentProfile dependency from the AppComponent's getRatingsCache
        // accessor.
        return Preconditions.checkNotNullFromComponent(appComponentParam.getRatingsCache());
      }
    }

    private static final class ErrorProvider implements Provider<PushPermissionManager> {
      private final AppComponent appComponentParam;

      ErrorProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public PushPermissionManager get() {
        // Supplies the PushPermissionManager from the AppComponent's getAnalytics accessor.
        return Preconditions.checkNotNullFromComponent(appComponentParam.getAnalytics());
      }
    }

    private static final class PresenterDependencyProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponentParam;

      PresenterDependencyProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getResourceManager());
      }
    }
  }
}
