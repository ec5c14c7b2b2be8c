/*
 * Builds the object graph for the GarvoNor bottom sheet. factory() returns a
 * GarvoNorComponent.Factory whose create rejects null arguments and constructs the component
 * implementation. That implementation wires its providers once in initialize. Four adapters read
 * app-wide objects from AppComponent on every get(), while the reducer, the controller and the
 * view-binder factory are wrapped in DoubleCheck and built at most once per component. Because the
 * controller and the binder factory both draw on the one cached reducer provider, they share a
 * single BindExecutorCardReducer.
 */
package di.garvoNor;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.garvonor.GarvoNorController;
import app.resources.ResourceProvider;
import obroTor.BindExecutorCardReducer;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.garvoNor.android.GarvoNorBottomSheetDialogFragment;
import com.zalmefen.taskCardImpl.features.garvoNor.android.GarvoNorBottomSheetDialogFragmentInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerGarvoNorComponent {
  public static GarvoNorComponent.Factory factory() {
    return new GarvoNorComponentFactory();
  }

  private static final class GarvoNorComponentFactory implements GarvoNorComponent.Factory {
    @Override
    public GarvoNorComponent create(AppComponent appComponent, GarvoNorModule module) {
      // Checking here surfaces a null argument when the component is created, before any provider
      // is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(module);
      return new GarvoNorComponentImpl(module, appComponent);
    }
  }

  private static final class GarvoNorComponentImpl implements GarvoNorComponent {
    private final GarvoNorComponentImpl componentImpl = this;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<BindExecutorCardReducer> reducerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<EventHandler> dnProvider;

    Provider<GarvoNorController> offerVmProvider;

    Provider<ResourceProvider> feProvider;

    Provider<GarvoNorViewBinderFactory> presenterProvider;

    GarvoNorComponentImpl(GarvoNorModule module, AppComponent appComponent) {
      initialize(module, appComponent);
    }

    /**
     * Order matters: each factory's create stores the provider field as it is at that moment.
     * Moving the reducerProvider line below the offerVmProvider line would hand
     * GarvoNorViewModelFactory a null provider and fail on the first get().
     */
    private void initialize(final GarvoNorModule module, final AppComponent appComponent) {
      this.controllerProvider = new ControllerProvider(appComponent);
      // DoubleCheck keeps the first reducer and returns it on later calls, so the controller and
      // the view-binder factory see the same one.
      this.reducerProvider = DoubleCheck.provider(OfferDepsFactory.create(module));
      this.osProvider = new OsProvider(appComponent);
      this.dnProvider = new DnProvider(appComponent);
      // This is also cached, so every fragment injected by this component gets the same
      // GarvoNorController.
      this.offerVmProvider = DoubleCheck.provider(GarvoNorViewModelFactory.create(module, controllerProvider, reducerProvider, osProvider, dnProvider));
      this.feProvider = new FeProvider(appComponent);
      // Cached as well, so getFragmentFactory returns one GarvoNorViewBinderFactory for the
      // component's lifetime.
      this.presenterProvider = DoubleCheck.provider(OfferPresenterFactory.create(module, reducerProvider, feProvider));
    }

    private GarvoNorBottomSheetDialogFragment injectGarvoNor(
        GarvoNorBottomSheetDialogFragment instance) {
      // On the first read of offerVmProvider, the controller dependencies, reducer, dispatcher and
      // event handler are resolved and the controller is built; later reads skip all of that.
      GarvoNorBottomSheetDialogFragmentInjector.injectPresenter(instance, offerVmProvider.get());
      return instance;
    }

    @Override
    public GarvoNorViewBinderFactory getFragmentFactory() {
      return presenterProvider.get();
    }

    @Override
    public void inject(GarvoNorBottomSheetDialogFragment fragment) {
      injectGarvoNor(fragment);
    }

    /**
     * This adapter and the three below it ask AppComponent on every get() and keep nothing. A null
     * from AppComponent throws NullPointerException through checkNotNullFromComponent.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent component;

      ControllerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent component;

      OsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(component.getOsInfo());
      }
    }

    private static final class DnProvider implements Provider<EventHandler> {
      private final AppComponent component;

      DnProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public EventHandler get() {
        // The EventHandler is taken from AppComponent.getDealRepository.
        return Preconditions.checkNotNullFromComponent(component.getDealRepository());
      }
    }

    private static final class FeProvider implements Provider<ResourceProvider> {
      private final AppComponent component;

      FeProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public ResourceProvider get() {
        // The ResourceProvider comes from getResourceManager and feeds only the view-binder
        // factory.
        return Preconditions.checkNotNullFromComponent(component.getResourceManager());
      }
    }
  }
}
