/*
 * Builds the subcategories presenter factory from the reducer alone. get resolves the reducer
 * provider and passes its value to the module's providePresenterFactory. Each get calls the module
 * again, and a null result throws a NullPointerException.
 */
package app.subcategories.di;

import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubcategoriesPresenterFactory implements Factory<TasksSubcategoriesPresenterFactory> {
  private final TasksSubcategoriesModule module;

  private final Provider<TasksSubcategoriesReducer> reducerProvider;

  private SubcategoriesPresenterFactory(TasksSubcategoriesModule module,
      Provider<TasksSubcategoriesReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  public static SubcategoriesPresenterFactory create(TasksSubcategoriesModule module,
      Provider<TasksSubcategoriesReducer> reducerProvider) {
    return new SubcategoriesPresenterFactory(module, reducerProvider);
  }

  public static TasksSubcategoriesPresenterFactory newInstance(TasksSubcategoriesModule module,
      TasksSubcategoriesReducer reducer) {
    return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(reducer));
  }

  @Override
  public TasksSubcategoriesPresenterFactory get() {
    // Whether presenter factories built on successive gets share a reducer depends only on the
    // provider passed to create, since nothing here caches it.
    return newInstance(module, reducerProvider.get());
  }
}
