/*
 * Wires the SoltaZo screen's object graph. builder returns a Builder whose build null-checks its
 * three inputs and constructs a SoltaZoComponentImpl, whose initialize fills the provider fields
 * from AppComponent and SoltaZoModule. The reducer, preferences, controller and presenter
 * providers are wrapped in DoubleCheck, so each of those objects is created at most once per
 * component. getPresenter and inject read from those cached providers, while the nested providers
 * call AppComponent on every get.
 */
package soltazo;

import android.content.Context;

import app.di2.AppComponent;
import app.di2.FcmDependencies;

import analytics.core.EventHandler;

import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors;
import com.zalmefen.createTaskImpl.suggests.android.SoltaZoFragment;
import com.zalmefen.createTaskImpl.suggests.android.SoltaZoFragmentInjector;
import com.zalmefen.createTaskImpl.suggests.interactors.SoltaZoReducer;
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoController;
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import com.zalmefen.createTaskImpl.suggests.data.SoltaZoPreferences;

/**
 * DI component for SoltaZo module
 */
public final class SoltaZoComponent {

  /**
   * Each build call creates a separate SoltaZoComponentImpl. Providers and anything they hold
   * belong to that one instance and are not shared across builds.
   */
  public static ViewModelComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fails fast with NullPointerException on any null argument, before any provider is wired.
   */
  private static final class Builder implements ViewModelComponent.Builder {
    @Override
    public ViewModelComponent build(AppComponent appComponent, FcmDependencies fcmDependencies,
        SoltaZoModule soltaZoModule) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fcmDependencies);
      Preconditions.checkNotNull(soltaZoModule);
      return new SoltaZoComponentImpl(appComponent, fcmDependencies, soltaZoModule);
    }
  }

  /**
   * Holds one set of providers per built component; the provider fields are package-private and
   * are written only in initialize.
   */
  private static final class SoltaZoComponentImpl implements ViewModelComponent {
    private final AppComponent appComponent;

    private final SoltaZoComponentImpl soltaZoComponentImpl = this;

    Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

    Provider<CachedThreadPoolDispatcher> provideOsInfoProvider;

    Provider<SoltaZoInteractors> soltaZoInteractorsProvider;

    Provider<SoltaZoReducer> provideReducerProvider;

    Provider<EventHandler> eventHandlerProvider;

    Provider<Context> contextProvider;

    Provider<SoltaZoPreferences> provideStateProvider;

    Provider<SoltaZoController> provideControllerProvider;

    Provider<SoltaZoPresenterFactory> providePresenterProvider;

    SoltaZoComponentImpl(AppComponent appComponentParam,
        FcmDependencies fcmDependenciesParam, SoltaZoModule soltaZoModuleParam) {
      this.appComponent = appComponentParam;
      // initialize runs inside the constructor, so every provider field is set before getPresenter
      // or inject can read it.
      initialize(appComponentParam, fcmDependenciesParam, soltaZoModuleParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final FcmDependencies fcmDependenciesParam, final SoltaZoModule soltaZoModuleParam) {
      // Order matters: each factory's create captures a field's value at that moment, so a
      // provider must be assigned before any line that passes it on. Moving the reducer line above
      // the interactors line would hand ReducerFactory a null provider.
      this.baseControllerDependenciesProvider = new ControllerProvider(appComponentParam);
      this.provideOsInfoProvider = new OsProvider(appComponentParam);
      this.soltaZoInteractorsProvider = new InteractorProvider(appComponentParam);
      // DoubleCheck.provider caches the first result, so the controller and the presenter built
      // from this component share one reducer instance.
      this.provideReducerProvider = DoubleCheck.provider(ReducerFactory.create(soltaZoModuleParam, soltaZoInteractorsProvider));
      this.eventHandlerProvider = new NavigationProvider(appComponentParam);
      this.contextProvider = new ContextProvider(appComponentParam);
      // The Context is fetched only the first time the preferences are requested; after that the
      // cached SoltaZoPreferences is reused.
      this.provideStateProvider = DoubleCheck.provider(StateFactory.create(soltaZoModuleParam, contextProvider));
      // Because the controller is cached, its six provider inputs are resolved once, on the first
      // inject, and every fragment injected by this component receives the same controller.
      this.provideControllerProvider = DoubleCheck.provider(SoltaZoControllerFactory.create(soltaZoModuleParam, baseControllerDependenciesProvider, provideOsInfoProvider, provideReducerProvider, eventHandlerProvider, provideStateProvider, soltaZoInteractorsProvider));
      this.providePresenterProvider = DoubleCheck.provider(PresenterFactory.create(soltaZoModuleParam, provideReducerProvider));
    }

    @Override
    public SoltaZoPresenterFactory getPresenter() {
      // Returns the same presenter factory on every call for this component instance.
      return providePresenterProvider.get();
    }

    @Override
    public void inject(SoltaZoFragment fragment) {
      injectSoltaZoFragment(fragment);
    }

    private SoltaZoFragment injectSoltaZoFragment(SoltaZoFragment instance) {
      // The controller is injected first and the resource manager second; the resource manager is
      // read from AppComponent on each inject and is not cached.
      SoltaZoFragmentInjector.injectController(instance, provideControllerProvider.get());
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null.
      SoltaZoFragmentInjector.injectDependency(instance, Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()));
      return instance;
    }

    /**
     * Like the other nested providers here, this one forwards to an AppComponent getter on each
     * get, throws NullPointerException if that getter returns null, and holds no cached value.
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

    private static final class InteractorProvider implements Provider<SoltaZoInteractors> {
      private final AppComponent appComponent;

      InteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SoltaZoInteractors get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTaskSuggests());
      }
    }

    private static final class NavigationProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      NavigationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    /**
     * This supplies the Context that StateFactory hands to the module when it builds
     * SoltaZoPreferences.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
      }
    }
  }
}
