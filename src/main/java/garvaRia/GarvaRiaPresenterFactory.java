/*
 * Produces the presentation-package GarvaRiaPresenterFactory by passing a reducer and a
 * ResourceProvider to the module. This class has the same simple name, which is why the produced
 * type is written fully qualified throughout.
 */
package garvaRia;

import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GarvaRiaReducer;
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

/**
 * Supplies GarvaRiaPresenter from the module, using the reducer and a ResourceProvider.
 */
public final class GarvaRiaPresenterFactory implements Factory<com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenterFactory> {
  private final GarvaRiaModule module;

  private final Provider<GarvaRiaReducer> reducerProvider;

  /**
   * Despite its name, this yields the ResourceProvider passed to
   * provideGarvaRiaPresenterFactory.
   */
  private final Provider<ResourceProvider> routerProvider;

  private GarvaRiaPresenterFactory(GarvaRiaModule module,
      Provider<GarvaRiaReducer> reducerProviderParam, Provider<ResourceProvider> routerProviderParam) {
    this.module = module;
    this.reducerProvider = reducerProviderParam;
    this.routerProvider = routerProviderParam;
  }

  public static GarvaRiaPresenterFactory create(GarvaRiaModule module,
      Provider<GarvaRiaReducer> reducerProviderParam,
      Provider<ResourceProvider> routerProviderParam) {
    // Providers are stored unchecked; a null one surfaces as NullPointerException on get().
    return new GarvaRiaPresenterFactory(module, reducerProviderParam, routerProviderParam);
  }

  public static com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenterFactory proxyProvidePresenter(
      GarvaRiaModule instance, GarvaRiaReducer reducerParam,
      ResourceProvider routerParam) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGarvaRiaPresenterFactory(reducerParam, routerParam));
  }

  @Override
  public com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenterFactory get() {
    // The reducer is resolved before the resource provider. Each call builds a new presenter
    // factory unless the caller caches this factory.
    return proxyProvidePresenter(module, reducerProvider.get(), routerProvider.get());
  }
}
