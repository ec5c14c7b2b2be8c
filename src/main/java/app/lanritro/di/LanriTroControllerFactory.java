/*
 * Supplies the LanriTroController. create() stores the module and six providers, and get()
 * resolves all six and hands the results to the static provideLanriTroController, which asks the
 * module to build the controller and rejects a null result. This class caches nothing;
 * LanriTroComponent wraps it in DoubleCheck so the module runs once per component.
 */
package app.lanritro.di;

import app.resources.ResourceProvider;
import com.zalmefen.lanriTroImpl.interactors.LanriTroReducer;
import com.zalmefen.lanriTroImpl.interactors.LoadLanriTro;
import com.zalmefen.lanriTroImpl.presentation.LanriTroController;
import com.zalmefen.lanriTroImpl.presentation.LanriTroEventController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LanriTroControllerFactory implements Factory<LanriTroController> {
  private final LanriTroModule module;

  private final Provider<LanriTroReducer> reducerProvider;

  private final Provider<LoadLanriTro> loadLanriTroProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<ResourceProvider> analyticsProvider;

  private final Provider<LanriTroEventController> presenterProvider;

  /**
   * Private, so create() is the only way to build one; it stores references and resolves nothing
   * yet.
   */
  private LanriTroControllerFactory(LanriTroModule module,
      Provider<LanriTroReducer> reducerProvider,
      Provider<LoadLanriTro> loadLanriTroProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<ResourceProvider> analyticsProvider,
      Provider<LanriTroEventController> presenterProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.loadLanriTroProvider = loadLanriTroProvider;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LanriTroController get() {
    // Resolves providers left to right in parameter order, so any side effects of their get() run
    // in that order. Every call builds a new controller.
    return provideLanriTroController(module, reducerProvider.get(), loadLanriTroProvider.get(), osProvider.get(), controllerProvider.get(), analyticsProvider.get(), presenterProvider.get());
  }

  public static LanriTroControllerFactory create(LanriTroModule module,
      Provider<LanriTroReducer> reducerProvider,
      Provider<LoadLanriTro> loadLanriTroProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<ResourceProvider> analyticsProvider,
      Provider<LanriTroEventController> presenterProvider) {
    return new LanriTroControllerFactory(module, reducerProvider, loadLanriTroProvider, osProvider, controllerProvider, analyticsProvider, presenterProvider);
  }

  /**
   * Static so a caller already holding the six values can skip the providers.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static LanriTroController provideLanriTroController(
      LanriTroModule instance, LanriTroReducer reducer,
      LoadLanriTro loadLanriTro, CachedThreadPoolDispatcher os,
      BaseControllerDependencies controller, ResourceProvider analytics,
      LanriTroEventController presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanriTroController(reducer, loadLanriTro, os, controller, analytics, presenter));
  }
}
