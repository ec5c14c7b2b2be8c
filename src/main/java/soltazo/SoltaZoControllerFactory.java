/*
 * Dagger factory for SoltaZoController. create stores the module and six providers. get resolves
 * each provider in a fixed order and passes the values to the static provideController, which
 * delegates to SoltaZoModule.provideController and rejects a null result.
 */
package soltazo;

import com.zalmefen.createTaskImpl.suggests.interactors.SoltaZoReducer;
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoController;

import analytics.core.EventHandler;

import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.zalmefen.createTaskImpl.suggests.data.SoltaZoPreferences;

/**
 * Builds a SoltaZoController from the module and seven providers. It stores providers rather
 * than values, so dependencies are resolved only when get runs.
 */
public final class SoltaZoControllerFactory implements Factory<SoltaZoController> {
  private final SoltaZoModule module;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  private final Provider<CachedThreadPoolDispatcher> osInfoProvider;

  private final Provider<SoltaZoReducer> reducerProvider;

  private final Provider<EventHandler> eventHandlerProvider;

  private final Provider<SoltaZoPreferences> stateProvider;

  private final Provider<SoltaZoInteractors> interactorsProvider;

  private SoltaZoControllerFactory(SoltaZoModule module,
      Provider<BaseControllerDependencies> dependenciesProvider,
      Provider<CachedThreadPoolDispatcher> osInfoProvider,
      Provider<SoltaZoReducer> reducerProvider, Provider<EventHandler> eventHandlerProvider,
      Provider<SoltaZoPreferences> stateProvider,
      Provider<SoltaZoInteractors> interactorsProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.osInfoProvider = osInfoProvider;
    this.reducerProvider = reducerProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.stateProvider = stateProvider;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public SoltaZoController get() {
    // Providers are resolved left to right: dependencies, dispatcher, reducer, event handler,
    // preferences, interactors. A failure in one stops the rest, and providers wrapped in
    // DoubleCheck return their cached instance instead of building a new one.
    return provideController(module, dependenciesProvider.get(), osInfoProvider.get(), reducerProvider.get(), eventHandlerProvider.get(), stateProvider.get(), interactorsProvider.get());
  }

  /**
   * Only way to build an instance, since the constructor is private. Arguments are stored without
   * null checks, so a null provider fails only when get runs.
   */
  public static SoltaZoControllerFactory create(SoltaZoModule module,
      Provider<BaseControllerDependencies> dependenciesProvider,
      Provider<CachedThreadPoolDispatcher> osInfoProvider,
      Provider<SoltaZoReducer> reducerProvider, Provider<EventHandler> eventHandlerProvider,
      Provider<SoltaZoPreferences> stateProvider,
      Provider<SoltaZoInteractors> interactorsProvider) {
    return new SoltaZoControllerFactory(module, dependenciesProvider, osInfoProvider, reducerProvider, eventHandlerProvider, stateProvider, interactorsProvider);
  }

  /**
   * Static, so callers that already hold plain values can build a controller without providers;
   * the argument order matches the module method.
   */
  public static SoltaZoController provideController(SoltaZoModule instance,
      BaseControllerDependencies dependencies, CachedThreadPoolDispatcher osInfo,
      SoltaZoReducer reducer, EventHandler eventHandler, SoltaZoPreferences state,
      SoltaZoInteractors interactors) {
    // checkNotNullFromProvides throws NullPointerException when the module's provideController
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideController(dependencies, osInfo, reducer, eventHandler, state, interactors));
  }
}
