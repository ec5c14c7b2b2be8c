/*
 * A Dagger Factory for the categories page's presenter factory. get() pulls the current resource
 * provider and reducer from their providers and hands both to
 * CategoriesModule.createPresenterFactory.
 */
package app.categories.di;

import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.CategoriesReducer;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesPresenterFactory;

import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideCategoriesPresenterFactory implements Factory<CategoriesPresenterFactory> {
  private final CategoriesModule module;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<CategoriesReducer> reducerProvider;

  private ProvideCategoriesPresenterFactory(CategoriesModule module,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CategoriesReducer> reducerProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public CategoriesPresenterFactory get() {
    // Each get() reads both providers again and returns the module's result as it is, so whether
    // the reducer is shared depends on how reducerProvider is scoped.
    return module.createPresenterFactory(resourceProviderProvider.get(), reducerProvider.get());
  }

  /**
   * create only stores its arguments; nothing is built until get() runs.
   */
  public static ProvideCategoriesPresenterFactory create(CategoriesModule module,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CategoriesReducer> reducerProvider) {
    return new ProvideCategoriesPresenterFactory(module, resourceProviderProvider, reducerProvider);
  }
}
