/*
 * Dagger factory for SettingsMapController: create stores the module and ten providers, and each
 * get resolves all ten and hands them to provideController. Three of the values are
 * ChangeLocation, LocateNewLocality and GetMapPositionSettings. When the graph wires in
 * ChangeLocationFactory, LocateNewLocalityFactory and GetMapPositionSettingsFactory for them, each
 * of those calls its module method on every get, so every controller gets its own three
 * interactors.
 */
package app.di.settingsmap;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.torteDor.pages.filter.interactors.ChangeFilterSettings;
import com.zalmefen.torteDor.pages.filter.pages.map.domain.ChangeLocation;
import com.zalmefen.torteDor.pages.filter.pages.map.domain.GetMapPositionSettings;
import com.zalmefen.torteDor.pages.filter.pages.map.infrastructure.LocateNewLocality;
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.SettingsMapController;
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings;
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies SettingsMapController from SettingsMapModule.provideController (the map page's graph).
 */
public final class SettingsMapControllerFactory implements Factory<SettingsMapController> {
  private final SettingsMapModule module;

  /**
   * These fields hold providers, not values, so nothing is built when the factory is, only when
   * get runs.
   */
  private final Provider<UiUpdater> updaterProvider;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  private final Provider<ChangeFilterSettings> changeFilterSettingsProvider;

  private final Provider<TaskFilterRequestHandler> requestHandlerProvider;

  private final Provider<ChangeLocation> changeLocationProvider;

  private final Provider<LocateNewLocality> locateNewLocalityProvider;

  private final Provider<GetMapPositionSettings> getMapPositionSettingsProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  /**
   * MapSettingsReducerFactory takes the same type, so the reducer and the controller share one
   * display manager only if this provider returns the same object each time.
   */
  private final Provider<PlatformMapDisplayManager> platformMapDisplayManagerProvider;

  private final Provider<InitTaskFilterSettings> initTaskFilterSettingsProvider;

  /**
   * The constructor is private, so create is the only way to build one.
   */
  private SettingsMapControllerFactory(SettingsMapModule module, Provider<UiUpdater> updaterProvider, Provider<BaseControllerDependencies> dependenciesProvider, Provider<ChangeFilterSettings> changeFilterSettingsProvider, Provider<TaskFilterRequestHandler> requestHandlerProvider, Provider<ChangeLocation> changeLocationProvider, Provider<LocateNewLocality> locateNewLocalityProvider, Provider<GetMapPositionSettings> getMapPositionSettingsProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<PlatformMapDisplayManager> platformMapDisplayManagerProvider, Provider<InitTaskFilterSettings> initTaskFilterSettingsProvider) {
    this.module = module;
    this.updaterProvider = updaterProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.changeFilterSettingsProvider = changeFilterSettingsProvider;
    this.requestHandlerProvider = requestHandlerProvider;
    this.changeLocationProvider = changeLocationProvider;
    this.locateNewLocalityProvider = locateNewLocalityProvider;
    this.getMapPositionSettingsProvider = getMapPositionSettingsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.platformMapDisplayManagerProvider = platformMapDisplayManagerProvider;
    this.initTaskFilterSettingsProvider = initTaskFilterSettingsProvider;
  }

  @Override
  public SettingsMapController get() {
    // Java evaluates the ten provider calls left to right, so updaterProvider is asked first and
    // initTaskFilterSettingsProvider last. If any provider throws, the ones after it are never
    // asked and no controller is built. The argument order must stay in step with
    // provideController's parameters, which are matched by position.
    return module.provideController(updaterProvider.get(), dependenciesProvider.get(), changeFilterSettingsProvider.get(), requestHandlerProvider.get(), changeLocationProvider.get(), locateNewLocalityProvider.get(), getMapPositionSettingsProvider.get(), dispatcherProvider.get(), platformMapDisplayManagerProvider.get(), initTaskFilterSettingsProvider.get());
  }

  /**
   * The static entry takes the providers in the constructor's order, which is also the order get
   * passes them on.
   */
  public static SettingsMapControllerFactory create(SettingsMapModule module, Provider<UiUpdater> updaterProvider, Provider<BaseControllerDependencies> dependenciesProvider, Provider<ChangeFilterSettings> changeFilterSettingsProvider, Provider<TaskFilterRequestHandler> requestHandlerProvider, Provider<ChangeLocation> changeLocationProvider, Provider<LocateNewLocality> locateNewLocalityProvider, Provider<GetMapPositionSettings> getMapPositionSettingsProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider, Provider<PlatformMapDisplayManager> platformMapDisplayManagerProvider, Provider<InitTaskFilterSettings> initTaskFilterSettingsProvider) {
    return new SettingsMapControllerFactory(module, updaterProvider, dependenciesProvider, changeFilterSettingsProvider, requestHandlerProvider, changeLocationProvider, locateNewLocalityProvider, getMapPositionSettingsProvider, dispatcherProvider, platformMapDisplayManagerProvider, initTaskFilterSettingsProvider);
  }
}
