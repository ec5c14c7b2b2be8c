/*
 * Builds the object graph for the MellaRio screen from an AppComponent and a MellaRioModule.
 * factory() hands out a builder whose create checks both arguments and builds the component, which
 * wires every provider once at construction. App-level objects are fetched from the AppComponent
 * on each request. The reducer, controller and presenter factory are cached, so each component
 * instance hands out one of each. The fragment gets the cached controller through inject, and
 * callers get the cached presenter factory through getPresenterFactory.
 */
package app.balance.di;

import android.content.Context;

import com.zalmefen.balanceImpl.about.android.MellaRioFragment;
import com.zalmefen.balanceImpl.about.android.MellaRioFragmentInjector;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.resources.ResourceProvider;

import app.di2.AppComponent;

import app.balance.about.MellaRioReducer;

import app.balance.about2.MellaRioController;

public final class DaggerMellaRioComponent {
  public static MellaRioComponent.Factory factory() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements MellaRioComponent.Factory {
    @Override
    public MellaRioComponent create(AppComponent appComponent, MellaRioModule module) {
      // A null argument fails here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(module);
      return new MellaRioComponentImpl(module, appComponent);
    }
  }

  private static final class MellaRioComponentImpl implements MellaRioComponent {
    private final MellaRioComponentImpl self;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<MellaRioReducer> repositoryProvider;

    Provider<ResourceProvider> settingsProvider;

    Provider<MellaRioController> aboutPresenterProvider;

    Provider<Context> contextProvider;

    Provider<MellaRioScreenPresenterFactory> routerProvider;

    MellaRioComponentImpl(MellaRioModule module, AppComponent appComponent) {
      self = MellaRioComponentImpl.this;
      initialize(module, appComponent);
    }

    /**
     * Order matters because each create call reads the field values at that moment.
     * settingsProvider must be set before repositoryProvider, and repositoryProvider and
     * contextProvider must be set before the factories that take them; swapping them would hand a
     * null provider in.
     */
    private void initialize(MellaRioModule module, final AppComponent appComponent) {
      this.controllerProvider = new ControllerProvider(appComponent);
      this.osProvider = new OsProvider(appComponent);
      this.settingsProvider = new SettingsProvider(appComponent);
      // Wrapping in DoubleCheck makes the first get() build the reducer and later calls return
      // that same object, so the controller and the presenter factory below share one reducer.
      this.repositoryProvider = DoubleCheck.provider(MellaRioRepositoryFactory.create(module, settingsProvider));
      this.aboutPresenterProvider = DoubleCheck.provider(MellaRioPresenterFactory.create(module, controllerProvider, osProvider, repositoryProvider));
      this.contextProvider = new ContextProvider(appComponent);
      this.routerProvider = DoubleCheck.provider(MellaRioRouterFactory.create(module, repositoryProvider, contextProvider));
    }

    private MellaRioFragment injectFragment(MellaRioFragment instance) {
      // Because aboutPresenterProvider is cached, every fragment injected by this component
      // receives the same controller.
      MellaRioFragmentInjector.injectController(instance, aboutPresenterProvider.get());
      return instance;
    }

    @Override
    public MellaRioScreenPresenterFactory getPresenterFactory() {
      // Built on the first call and then reused; the first call also builds the shared reducer if
      // the controller has not done so yet.
      return routerProvider.get();
    }

    @Override
    public void inject(MellaRioFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Asks the AppComponent on every get() rather than keeping a copy, and a null result fails
     * with a NullPointerException. The other three nested providers work the same way.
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

    private static final class SettingsProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      SettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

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
