/*
 * Builds the dependency graph for the executor's change-card info page from a parent AppComponent
 * and a module. factory() returns a builder whose create rejects null arguments and constructs the
 * component, and the component wires all providers once in its constructor. Four adapters ask the
 * parent component on every get. The gateway, form-info use case, reducer, controller and
 * presenter factory are each wrapped in DoubleCheck, so each is built at most once per component
 * and then reused. inject gives the fragment the cached controller, and getPresenterFactory
 * returns the cached presenter factory, which shares the same reducer instance as the controller.
 */
package app.changecard.di;

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android.ChangeCardForExecutorInfoFragment;
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android.ChangeCardForExecutorInfoFragmentInjector;
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.data.ChangeCardForExecutorInfoGateway;
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.ChangeCardForExecutorFormReducer;
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.GetChangeCardForExecutorFormInfo;
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoController;
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoPresenterFactory;
import com.zalmefen.network.interactors.config.GetFormInfoForConfig;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import app.data.results.EscrowConfigLoader;
import app.di2.AppComponent;
import app.di2.FcmDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardInfoComponentFactory {
  /**
   * Each call returns a new builder, and the builder keeps no state, so it can be reused freely.
   */
  public static ChangeCardInfoComponent.Factory factory() {
    return new ComponentBuilderImpl();
  }

  private static final class ComponentBuilderImpl implements ChangeCardInfoComponent.Factory {
    @Override
    public ChangeCardInfoComponent create(AppComponent parentComponent,
        FcmDependencies fcmDependencies, ChangeCardInfoModule componentModule) {
      // Checking all three arguments up front makes a missing dependency fail here, not later
      // inside some provider's get().
      Preconditions.checkNotNull(parentComponent);
      Preconditions.checkNotNull(fcmDependencies);
      Preconditions.checkNotNull(componentModule);
      return new ChangeCardInfoComponentImpl(componentModule, parentComponent, fcmDependencies);
    }
  }

  /**
   * All providers are assigned once during construction, and the component has no other mutable
   * state.
   */
  private static final class ChangeCardInfoComponentImpl implements ChangeCardInfoComponent {
    private final ChangeCardInfoComponentImpl selfComponent = this;

    /**
     * The four parent-backed providers are unscoped: each get() asks the parent component again
     * and caches nothing here.
     */
    Provider<BaseControllerDependencies> controllerProvider;

    Provider<GetFormInfoForConfig> formInfoForConfigProvider;

    Provider<EscrowConfigLoader> paymentServiceProvider;

    /**
     * The provide* fields hold DoubleCheck providers: the first get() calls the module, and later
     * calls return that same instance.
     */
    Provider<ChangeCardForExecutorInfoGateway> provideGatewayProvider;

    Provider<GetChangeCardForExecutorFormInfo> provideGetFormInfoProvider;

    Provider<CachedThreadPoolDispatcher> osInfoProvider;

    Provider<ChangeCardForExecutorFormReducer> provideReducerProvider;

    Provider<ChangeCardForExecutorInfoController> provideControllerProvider;

    Provider<ChangeCardForExecutorInfoPresenterFactory> providePresenterFactoryProvider;

    ChangeCardInfoComponentImpl(ChangeCardInfoModule componentModule,
        AppComponent parentComponent, FcmDependencies fcmDependencies) {
      initialize(componentModule, parentComponent, fcmDependencies);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeCardInfoModule componentModule,
        final AppComponent parentComponent, final FcmDependencies fcmDependencies) {
      // The order matters because each create call reads provider fields that must already be set;
      // moving the gateway line above the parent adapters would capture null providers.
      this.controllerProvider = new ControllerProvider(parentComponent);
      this.formInfoForConfigProvider = new FormInfoForConfigProvider(parentComponent);
      this.paymentServiceProvider = new PaymentServiceProvider(parentComponent);
      // Nothing is built yet. The module's provideGateway runs only when the first dependent get()
      // reaches this provider.
      this.provideGatewayProvider = DoubleCheck.provider(ChangeCardInfoGatewayFactory.create(componentModule, formInfoForConfigProvider, paymentServiceProvider));
      this.provideGetFormInfoProvider = DoubleCheck.provider(GetChangeCardFormInfoFactory.create(componentModule, provideGatewayProvider));
      this.osInfoProvider = new OsInfoProvider(parentComponent);
      this.provideReducerProvider = DoubleCheck.provider(ChangeCardInfoInteractorFactory.create(componentModule));
      // On the first inject, this resolves in order: parent controller dependencies, form info
      // (which builds the gateway), parent dispatcher, then reducer. A second inject on the same
      // component reuses the controller.
      this.provideControllerProvider = DoubleCheck.provider(ChangeCardInfoControllerFactory.create(componentModule, controllerProvider, provideGetFormInfoProvider, osInfoProvider, provideReducerProvider));
      // It reads the same reducer provider as the controller, so if the controller was built
      // first, the presenter factory receives that same reducer object.
      this.providePresenterFactoryProvider = DoubleCheck.provider(ChangeCardInfoPresenterFactory.create(componentModule, provideReducerProvider));
    }

    @Override
    public void inject(ChangeCardForExecutorInfoFragment fragment) {
      injectChangeCardForExecutorInfoFragment(fragment);
    }

    @Override
    public ChangeCardForExecutorInfoPresenterFactory getPresenterFactory() {
      // If inject has not run yet, this call is what first creates the reducer.
      return providePresenterFactoryProvider.get();
    }

    private ChangeCardForExecutorInfoFragment injectChangeCardForExecutorInfoFragment(
        ChangeCardForExecutorInfoFragment instance) {
      // Field injection goes through the fragment's injector helper. Injecting the same fragment
      // twice sets the same cached controller again.
      ChangeCardForExecutorInfoFragmentInjector.injectController(instance, provideControllerProvider.get());
      return instance;
    }

    /**
     * The adapter classes below differ only in which parent getter they call, and each throws
     * NullPointerException if the parent returns null.
     */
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

    /**
     * Supplies the form-config use case that the gateway needs.
     */
    private static final class FormInfoForConfigProvider implements Provider<GetFormInfoForConfig> {
      private final AppComponent parentComponent;

      FormInfoForConfigProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public GetFormInfoForConfig get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getFormInfoForConfig());
      }
    }

    /**
     * Supplies the second dependency of the gateway.
     */
    private static final class PaymentServiceProvider implements Provider<EscrowConfigLoader> {
      private final AppComponent parentComponent;

      PaymentServiceProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public EscrowConfigLoader get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getPaymentService());
      }
    }

    /**
     * Supplies the dispatcher passed to the controller.
     */
    private static final class OsInfoProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent parentComponent;

      OsInfoProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getOsInfo());
      }
    }
  }
}
