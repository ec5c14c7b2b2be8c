/*
 * Wraps GarvoNorModule.createPresenter as a Dagger Factory producing a GarvoNorController. It
 * holds the module plus providers for the controller dependencies, the reducer, the dispatcher and
 * the event handler. A call to get() resolves all four in that order and passes them through the
 * static provide method. Each call that reaches this factory directly builds a new controller.
 */
package di.garvoNor;

import analytics.core.EventHandler;
import app.garvonor.GarvoNorController;
import obroTor.BindExecutorCardReducer;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces an GarvoNorController by calling GarvoNorModule.createPresenter. The factory
 * itself keeps no instance; single-instance behaviour comes from the DoubleCheck wrapper in
 * DaggerGarvoNorComponent.
 */
public final class GarvoNorViewModelFactory implements Factory<GarvoNorController> {
  private final GarvoNorModule module;

  private final Provider<BaseControllerDependencies> controllerProvider;

  /**
   * In DaggerGarvoNorComponent this receives the cached reducer provider, so the controller shares
   * its reducer with the view-binder factory.
   */
  private final Provider<BindExecutorCardReducer> reducerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * Supplies the EventHandler that becomes the last argument of createPresenter.
   */
  private final Provider<EventHandler> dnProvider;

  private GarvoNorViewModelFactory(GarvoNorModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<BindExecutorCardReducer> reducerProvider, Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<EventHandler> dnProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.reducerProvider = reducerProvider;
    this.osProvider = osProvider;
    this.dnProvider = dnProvider;
  }

  public static GarvoNorViewModelFactory create(GarvoNorModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<BindExecutorCardReducer> reducerProvider, Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<EventHandler> dnProvider) {
    return new GarvoNorViewModelFactory(module, controllerProvider, reducerProvider, osProvider, dnProvider);
  }

  public static GarvoNorController provideGarvoNorViewModel(
      GarvoNorModule module, BaseControllerDependencies controllerDeps,
      BindExecutorCardReducer reducer, CachedThreadPoolDispatcher os, EventHandler eventHandler) {
    // Named provideGarvoNorViewModel but calls module.createPresenter. A null result throws
    // NullPointerException instead of reaching the fragment.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(controllerDeps, reducer, os, eventHandler));
  }

  @Override
  public GarvoNorController get() {
    // Each provider is read once per call; an exception from any of them stops the build.
    return provideGarvoNorViewModel(module, controllerProvider.get(), reducerProvider.get(), osProvider.get(), dnProvider.get());
  }
}
