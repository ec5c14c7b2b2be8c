/*
 * Builds CategoriesPresenter objects by pulling a ResourceProvider and a CategoriesReducer from
 * their providers and passing them to module.createPresenterFactory. Factories come only from
 * create, and each get() repeats both provider lookups and the module call without caching
 * anything.
 */
package app.categories.di;

import app.resources.ResourceProvider;

import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.CategoriesReducer;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CategoriesPresenterFactory implements Factory<CategoriesPresenter> {
  private final CategoriesModule module;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<CategoriesReducer> reducerProvider;

  private CategoriesPresenterFactory(CategoriesModule module,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CategoriesReducer> reducerProvider) {
    this.module = module;
    this.resourceProviderProvider = resourceProviderProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public CategoriesPresenter get() {
    // resourceProviderProvider is a Provider of a ResourceProvider; its get() yields the
    // ResourceProvider object that the module method expects.
    return newCategoriesPresenter(module, resourceProviderProvider.get(), reducerProvider.get());
  }

  public static CategoriesPresenterFactory create(CategoriesModule module,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CategoriesReducer> reducerProvider) {
    return new CategoriesPresenterFactory(module, resourceProviderProvider, reducerProvider);
  }

  public static CategoriesPresenter newCategoriesPresenter(CategoriesModule module,
      ResourceProvider resourceProvider, CategoriesReducer reducer) {
    // A null from createPresenterFactory raises NullPointerException at this point, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.createPresenterFactory(resourceProvider, reducer));
  }
}
