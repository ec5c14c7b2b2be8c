/*
 * Builds the FindCityController binding by resolving six dependencies from their providers and
 * passing them, with the module, to FindCityModule.provideController. get() resolves every
 * provider on each call and keeps no result, so any caching comes from the providers passed in and
 * from whatever wraps this factory. The static provideController lets a caller that already holds
 * the instances build a controller without going through providers.
 */
package app.findcity.di;

import com.zalmefen.findCityImpl.interactors.FindCityReducer;
import com.zalmefen.findCityImpl.interactors.InitFindCity;
import com.zalmefen.findCityImpl.interactors.LoadCities;
import com.zalmefen.findCityImpl.interactors.UpdateFindCity;
import com.zalmefen.findCityImpl.presentation.FindCityController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FindCityControllerFactory implements Factory<FindCityController> {
  private final FindCityModule module;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<FindCityReducer> reducerProvider;

  private final Provider<InitFindCity> initFindCityProvider;

  private final Provider<LoadCities> loadCitiesProvider;

  private final Provider<UpdateFindCity> updateFindCityProvider;

  private FindCityControllerFactory(
      FindCityModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<FindCityReducer> reducerProvider,
      Provider<InitFindCity> initFindCityProvider,
      Provider<LoadCities> loadCitiesProvider,
      Provider<UpdateFindCity> updateFindCityProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.initFindCityProvider = initFindCityProvider;
    this.loadCitiesProvider = loadCitiesProvider;
    this.updateFindCityProvider = updateFindCityProvider;
  }

  /**
   * Stores the providers without calling them, so nothing is built here and a null provider fails
   * only when get runs.
   */
  public static FindCityControllerFactory create(
      FindCityModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<FindCityReducer> reducerProvider,
      Provider<InitFindCity> initFindCityProvider,
      Provider<LoadCities> loadCitiesProvider,
      Provider<UpdateFindCity> updateFindCityProvider) {
    return new FindCityControllerFactory(module, controllerProvider, osProvider, reducerProvider, initFindCityProvider, loadCitiesProvider, updateFindCityProvider);
  }

  public static FindCityController provideController(FindCityModule module, BaseControllerDependencies controllerDependencies, CachedThreadPoolDispatcher os, FindCityReducer reducer, InitFindCity initFindCity, LoadCities loadCities, UpdateFindCity updateFindCity) {
    // A null from provideController is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideController(controllerDependencies, os, reducer, initFindCity, loadCities, updateFindCity));
  }

  @Override
  public FindCityController get() {
    // Providers are resolved left to right in parameter order. With the component's cached
    // providers, the first resolution here may build the reducer, repository and interactors, and
    // later calls reuse them.
    return provideController(module, controllerProvider.get(), osProvider.get(), reducerProvider.get(), initFindCityProvider.get(), loadCitiesProvider.get(), updateFindCityProvider.get());
  }
}
