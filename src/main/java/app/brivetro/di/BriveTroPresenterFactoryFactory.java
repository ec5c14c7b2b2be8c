/*
 * Supplies BriveTroPresenterFactory objects to the graph. get() fetches a BriveTroReducer and a
 * ResourceProvider from its two providers and passes them, with the stored module, to
 * providePresenter. providePresenter calls module.provideViewFactory and rejects a null result.
 */
package app.brivetro.di;

import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.BriveTroReducer;

import app.resources.ResourceProvider;

/**
 * Produces one presenter factory per get(); nothing is cached here, so any reuse comes from the
 * module or the graph's scoping.
 */
public final class BriveTroPresenterFactoryFactory implements dagger.internal.Factory<com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroPresenterFactory> {
  private final BriveTroModule module;

  private final dagger.internal.Provider<BriveTroReducer> reducerProvider;

  /**
   * Yields the ResourceProvider that becomes the second argument of provideViewFactory.
   */
  private final dagger.internal.Provider<ResourceProvider> dispatcherProvider;

  private BriveTroPresenterFactoryFactory(BriveTroModule module,
      dagger.internal.Provider<BriveTroReducer> reducerProvider,
      dagger.internal.Provider<ResourceProvider> dispatcherProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static BriveTroPresenterFactoryFactory create(BriveTroModule module,
      dagger.internal.Provider<BriveTroReducer> reducerProvider,
      dagger.internal.Provider<ResourceProvider> dispatcherProvider) {
    return new BriveTroPresenterFactoryFactory(module, reducerProvider, dispatcherProvider);
  }

  public static com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroPresenterFactory providePresenter(
      BriveTroModule instance, BriveTroReducer reducer, ResourceProvider dispatcher) {
    // The static providePresenter forwards to the module's provideViewFactory.
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // returning it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewFactory(reducer, dispatcher));
  }

  @Override
  public com.zalmefen.editTaskImpl.pages.car.briveTro.presentation.BriveTroPresenterFactory get(
      ) {
    // The reducer is fetched before the ResourceProvider, matching the argument order of
    // providePresenter.
    return providePresenter(module, reducerProvider.get(), dispatcherProvider.get());
  }
}
