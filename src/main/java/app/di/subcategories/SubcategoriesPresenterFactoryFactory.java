/*
 * Produces the SubcategoriesPresenterFactory for Dagger by passing a SubcategoriesReducer to
 * SubcategoriesModule.providePresenterFactory. Each get() asks the reducer provider once and runs
 * the static proxy, so the module method is invoked anew on every call. The produced type is
 * always written fully qualified in this class.
 */
package app.di.subcategories;

import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SubcategoriesReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubcategoriesPresenterFactoryFactory
    implements Factory<com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesPresenterFactory> {
  private final SubcategoriesModule module;

  private final Provider<SubcategoriesReducer> reducerProvider;

  private SubcategoriesPresenterFactoryFactory(SubcategoriesModule module,
      Provider<SubcategoriesReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesPresenterFactory get() {
    // The reducer is fetched fresh from its provider on each call; whether it is the same instance
    // the controller receives depends on the provider's scoping.
    return proxyProvideSubcategoriesPresenter(module, reducerProvider.get());
  }

  public static SubcategoriesPresenterFactoryFactory
  create(SubcategoriesModule module, Provider<SubcategoriesReducer> reducerProvider) {
    return new SubcategoriesPresenterFactoryFactory(module, reducerProvider);
  }

  /** Proxies {@link SubcategoriesModule#providePresenterFactory(SubcategoriesReducer)}. */
  public static com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesPresenterFactory
  proxyProvideSubcategoriesPresenter(SubcategoriesModule instance, SubcategoriesReducer reducer) {
    // A null from providePresenterFactory raises a NullPointerException here instead of reaching
    // the presenter's users.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer));
  }
}
