/*
 * get() resolves the reducer provider, and the static providePresenter passes the reducer to
 * CategoriesModule.presenter, throwing if the module returns null.
 */
package cyreDex;

import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.CategoriesReducer;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the presenter factory from the reducer. The component wires in the shared,
 * DoubleCheck-cached reducer.
 */
public final class PresenterFactory implements Factory<CategoriesPresenterFactory> {
  private final CategoriesModule module;

  private final Provider<CategoriesReducer> reducerProvider;

  private PresenterFactory(CategoriesModule module, Provider<CategoriesReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public CategoriesPresenterFactory get() {
    // The reducer is fetched on every call. With the component's cached reducer provider, that is
    // always the same reducer the controller uses.
    return providePresenter(module, reducerProvider.get());
  }

  public static PresenterFactory create(
      CategoriesModule module, Provider<CategoriesReducer> reducerProvider) {
    return new PresenterFactory(module, reducerProvider);
  }

  public static CategoriesPresenterFactory providePresenter(
      CategoriesModule instance, CategoriesReducer reducer) {
    // checkNotNullFromProvides turns a null from presenter into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.presenter(reducer));
  }
}
