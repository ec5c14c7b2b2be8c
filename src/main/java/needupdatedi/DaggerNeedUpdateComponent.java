/*
 * Wires the need-update screen's dependency graph. create() null-checks both inputs and builds the
 * component. The component keeps three lazily built, cached providers: reducer, controller and
 * view factory. inject() fills the fragment's update handler, and getViewFactory() exposes the
 * view factory.
 */
package needupdatedi;

import app.di2.AppComponent;
import app.needupdate.NeedUpdateComponent;
import app.needupdate.NeedUpdateModule;

import com.zalmefen.needUpdateImpl.android.NeedUpdateFragment;
import com.zalmefen.needUpdateImpl.android.NeedUpdateFragmentMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import needupdate.NeedUpdateController;
import needupdate.NeedUpdateControllerFactory;
import needupdatestate.NeedUpdateReducer;

/**
 * The need-update screen's graph: one reducer shared by the controller and the view factory, the
 * rest read from the app component.
 */
public final class DaggerNeedUpdateComponent {
  /**
   * Returns a new stateless Factory on each call; all graph state lives in the component it
   * creates.
   */
  public static NeedUpdateComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements NeedUpdateComponent.Factory {
    @Override
    public NeedUpdateComponent create(NeedUpdateModule module, AppComponent appDependencies) {
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(appDependencies);
      return new NeedUpdateComponentImpl(module, appDependencies);
    }
  }

  private static final class NeedUpdateComponentImpl implements NeedUpdateComponent {
    Provider<NeedUpdateReducer> reducerProvider;

    Provider<NeedUpdateController> controllerProvider;

    Provider<NeedUpdateControllerFactory> viewFactoryProvider;

    NeedUpdateComponentImpl(final NeedUpdateModule module, final AppComponent appComponent) {
      // DoubleCheck builds the reducer on the first get() and returns that instance afterwards, so
      // the controller and the view factory share one reducer.
      reducerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(module.createReducer()));
      // The app component getters are read and null-checked once, when the controller is first
      // built; checkNotNullFromComponent throws if any of them returns null.
      controllerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(
          module.createController(reducerProvider.get(),
              Preconditions.checkNotNullFromComponent(appComponent.getOsInfo()),
              Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies()),
              Preconditions.checkNotNullFromComponent(appComponent.getCheckAppVersionIfNeeded()))));
      viewFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(
          module.createViewFactory(reducerProvider.get())));
    }

    @Override
    public void inject(NeedUpdateFragment fragment) {
      // Every fragment injected by this component receives the same cached controller.
      NeedUpdateFragmentMembersInjector.injectUpdateHandler(fragment, controllerProvider.get());
    }

    @Override
    public NeedUpdateControllerFactory getViewFactory() {
      return viewFactoryProvider.get();
    }
  }
}
