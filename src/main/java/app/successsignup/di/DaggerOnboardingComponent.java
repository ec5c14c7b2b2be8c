/*
 * Builds the onboarding component that injects SuccessSignUpOnboardingFragment and exposes the
 * onboarding router. factory().create() checks that the module and the AppComponent are non-null,
 * then OnboardingComponentImpl wires its providers once in initialize().
 * BaseControllerDependencies, the CachedThreadPoolDispatcher and the EventHandler are read from
 * the AppComponent on every request. The IdleStateReducer, OnboardingController and
 * SuccessSignUpOnboardingFactory are each created once per component through DoubleCheck, so the
 * presenter and the router share one IdleStateReducer.
 */
package app.successsignup.di;

import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android.SuccessSignUpOnboardingFragment;
import com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android.SuccessSignUpOnboardingFragmentMembersInjector;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.idleState.IdleStateReducer;
import app.onboarding.OnboardingController;
import app.onboarding.SuccessSignUpOnboardingFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerOnboardingComponent {
  public static OnboardingComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements OnboardingComponent.Factory {
    @Override
    public OnboardingComponent create(SuccessSignUpModule successSignUpModule,
        AppComponent appComponent) {
      // Both arguments are checked up front, so a null fails when the component is created rather
      // than on the first get().
      Preconditions.checkNotNull(successSignUpModule);
      Preconditions.checkNotNull(appComponent);
      return new OnboardingComponentImpl(successSignUpModule, appComponent);
    }
  }

  private static final class OnboardingComponentImpl implements OnboardingComponent {
    private final OnboardingComponentImpl onboardingComponentImpl = this;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<EventHandler> dataProvider;

    Provider<IdleStateReducer> settingsProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<OnboardingController> presenterProvider;

    Provider<SuccessSignUpOnboardingFactory> routerProvider;

    OnboardingComponentImpl(SuccessSignUpModule successSignUpModule,
        AppComponent appComponent) {

      initialize(successSignUpModule, appComponent);
    }

    private void initialize(final SuccessSignUpModule successSignUpModule,
        final AppComponent appComponent) {
      this.controllerProvider = new ControllerProvider(appComponent);
      // settingsProvider must be assigned before the lines below pass it to create(), because
      // those factories store the Provider reference they receive; assigning it later would leave
      // them holding null.
      this.settingsProvider = DoubleCheck.provider(ProvideSettingsFactory.create(successSignUpModule));
      this.osProvider = new OsProvider(appComponent);
      this.dataProvider = new DataProvider(appComponent);
      // Because this is wrapped in DoubleCheck, every fragment injected by this component gets the
      // same OnboardingController.
      this.presenterProvider = DoubleCheck.provider(ProvideSuccessSignUpPresenterFactory.create(successSignUpModule, controllerProvider, settingsProvider, osProvider, dataProvider));
      // The router reuses the same cached settingsProvider, so it receives the IdleStateReducer
      // instance the presenter was built with.
      this.routerProvider = DoubleCheck.provider(ProvideOnboardingRouterFactory.create(successSignUpModule, settingsProvider));
    }

    @Override
    public SuccessSignUpOnboardingFactory getRouter() {
      return routerProvider.get();
    }

    @Override
    public void inject(SuccessSignUpOnboardingFragment fragment) {
      injectFragment(fragment);
    }

    private SuccessSignUpOnboardingFragment injectFragment(SuccessSignUpOnboardingFragment instance) {
      // Uses the cached presenter, so repeated inject() calls on one component pass the same
      // instance.
      SuccessSignUpOnboardingFragmentMembersInjector.injectDependency(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent.getBaseControllerDependencies to a Provider without caching.
     * checkNotNullFromComponent throws a NullPointerException if the AppComponent returns null.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class DataProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      DataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        // The EventHandler comes from getDealRepository on the AppComponent and is read again on
        // each get().
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }
  }
}
