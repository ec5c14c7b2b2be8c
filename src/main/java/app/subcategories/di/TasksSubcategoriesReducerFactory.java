/*
 * Builds the subcategories reducer from four inputs: a DataLocker, a TaskCategoryRepository, the
 * subcategories repository and a RegionRepository. get resolves them in that order and passes them
 * to the module's provideReducer. newInstance does the same for values already in hand and throws
 * a NullPointerException if the module returns null. No reducer is cached here, so every get asks
 * the module for one. The controller and presenter factories in this package take their reducer
 * through a provider, so whether they share one instance depends on how this factory is wrapped.
 */
package app.subcategories.di;

import app.filters.RegionRepository;
import app.filters.TaskCategoryRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TasksSubcategoriesReducerFactory implements Factory<TasksSubcategoriesReducer> {
  private final TasksSubcategoriesModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TaskCategoryRepository> stateProvider;

  private final Provider<TasksSubcategoriesRepository> domainProvider;

  private final Provider<RegionRepository> dependencyProvider;

  private TasksSubcategoriesReducerFactory(TasksSubcategoriesModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskCategoryRepository> stateProvider,
      Provider<TasksSubcategoriesRepository> domainProvider,
      Provider<RegionRepository> dependencyProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.stateProvider = stateProvider;
    this.domainProvider = domainProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static TasksSubcategoriesReducerFactory create(TasksSubcategoriesModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskCategoryRepository> stateProvider,
      Provider<TasksSubcategoriesRepository> domainProvider,
      Provider<RegionRepository> dependencyProvider) {
    return new TasksSubcategoriesReducerFactory(module, lockerProvider, stateProvider, domainProvider, dependencyProvider);
  }

  public static TasksSubcategoriesReducer newInstance(TasksSubcategoriesModule module,
      DataLocker locker, TaskCategoryRepository state, TasksSubcategoriesRepository domain,
      RegionRepository dependency) {
    return Preconditions.checkNotNullFromProvides(module.provideReducer(locker, state, domain, dependency));
  }

  @Override
  public TasksSubcategoriesReducer get() {
    // The TaskCategoryRepository provider is queried second, after the locker, matching its
    // position in provideReducer.
    return newInstance(module, lockerProvider.get(), stateProvider.get(), domainProvider.get(), dependencyProvider.get());
  }
}
