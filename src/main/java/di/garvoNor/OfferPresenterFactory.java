/*
 * Wraps GarvoNorModule.createFragmentFactory as a Dagger Factory that combines a
 * BindExecutorCardReducer provider with a ResourceProvider provider. Each get() resolves both and
 * passes them through the static provide method.
 */
package di.garvoNor;

import app.resources.ResourceProvider;
import obroTor.BindExecutorCardReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds GarvoNorViewBinderFactory via module.createFragmentFactory from the reducer and a
 * ResourceProvider. No instance is kept between calls.
 */
public final class OfferPresenterFactory implements Factory<GarvoNorViewBinderFactory> {
  private final GarvoNorModule module;

  private final Provider<BindExecutorCardReducer> reducerProvider;

  /**
   * Typed ResourceProvider; in DaggerGarvoNorComponent it is fed from
   * AppComponent.getResourceManager.
   */
  private final Provider<ResourceProvider> feProvider;

  private OfferPresenterFactory(GarvoNorModule module,
      Provider<BindExecutorCardReducer> reducerProvider, Provider<ResourceProvider> feProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.feProvider = feProvider;
  }

  public static OfferPresenterFactory create(GarvoNorModule module,
      Provider<BindExecutorCardReducer> reducerProvider, Provider<ResourceProvider> feProvider) {
    return new OfferPresenterFactory(module, reducerProvider, feProvider);
  }

  public static GarvoNorViewBinderFactory provideOfferPresenter(GarvoNorModule module,
      BindExecutorCardReducer reducer, ResourceProvider fe) {
    // Named provideOfferPresenter but calls createFragmentFactory; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createFragmentFactory(reducer, fe));
  }

  @Override
  public GarvoNorViewBinderFactory get() {
    // Resolves the reducer before the ResourceProvider on every call; with a cached reducer
    // provider, every binder factory built here gets the same reducer.
    return provideOfferPresenter(module, reducerProvider.get(), feProvider.get());
  }
}
