/*
 * Turns three providers into a MellaRioController by calling the module's providePresenter with
 * their current values.
 */
package app.balance.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.balance.about.MellaRioReducer;

import app.balance.about2.MellaRioController;

/**
 * Builds the MellaRioController from the module. Each get() asks the module again, so a single
 * instance per component only holds because DaggerMellaRioComponent wraps this factory in
 * DoubleCheck.
 */
public final class MellaRioPresenterFactory implements Factory<MellaRioController> {
  private final MellaRioModule module;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * Supplies the MellaRioReducer. In the component this is the cached reducer provider, so the
   * controller gets the shared reducer.
   */
  private final Provider<MellaRioReducer> presenterProvider;

  private MellaRioPresenterFactory(MellaRioModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<MellaRioReducer> presenterProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MellaRioController get() {
    // Each of the three providers is asked once per call, in argument order. A null from the
    // module fails with a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        module.providePresenter(controllerProvider.get(), osProvider.get(), presenterProvider.get()));
  }

  /**
   * Only stores the arguments; nothing is fetched until get() is called.
   */
  public static MellaRioPresenterFactory create(MellaRioModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<MellaRioReducer> presenterProvider) {
    return new MellaRioPresenterFactory(module, controllerProvider, osProvider, presenterProvider);
  }

  /**
   * Same build as get() but with ready objects instead of providers, so nothing is fetched or
   * cached.
   */
  public static MellaRioController proxyProvide(MellaRioModule instance,
      BaseControllerDependencies controller, CachedThreadPoolDispatcher os,
      MellaRioReducer presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(controller, os, presenter));
  }
}
