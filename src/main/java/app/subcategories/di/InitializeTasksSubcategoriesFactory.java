/*
 * Creates InitializeTasksSubcategories through the module from three inputs: a DataLocker, the
 * subcategories repository and a RegionRepository. get resolves the three providers left to right
 * and forwards their values unchanged, while the static newInstance accepts values that are
 * already resolved. Nothing is cached, and a null from the module raises a NullPointerException.
 */
package app.subcategories.di;

import app.filters.RegionRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.InitializeTasksSubcategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitializeTasksSubcategoriesFactory implements Factory<InitializeTasksSubcategories> {
  private final TasksSubcategoriesModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TasksSubcategoriesRepository> domainProvider;

  /**
   * Typed as RegionRepository. It is the one input this factory takes beyond the locker and
   * repository used by the clear and single-toggle factories.
   */
  private final Provider<RegionRepository> dependencyProvider;

  private InitializeTasksSubcategoriesFactory(TasksSubcategoriesModule module,
      Provider<DataLocker> lockerProvider, Provider<TasksSubcategoriesRepository> domainProvider,
      Provider<RegionRepository> dependencyProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.domainProvider = domainProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static InitializeTasksSubcategoriesFactory create(TasksSubcategoriesModule module,
      Provider<DataLocker> lockerProvider, Provider<TasksSubcategoriesRepository> domainProvider,
      Provider<RegionRepository> dependencyProvider) {
    return new InitializeTasksSubcategoriesFactory(module, lockerProvider, domainProvider, dependencyProvider);
  }

  public static InitializeTasksSubcategories newInstance(TasksSubcategoriesModule module,
      DataLocker locker, TasksSubcategoriesRepository domain, RegionRepository dependency) {
    return Preconditions.checkNotNullFromProvides(module.provideInitializeTasksSubcategories(locker, domain, dependency));
  }

  @Override
  public InitializeTasksSubcategories get() {
    // If any provider throws, the providers after it are not queried and no interactor is built.
    return newInstance(module, lockerProvider.get(), domainProvider.get(), dependencyProvider.get());
  }
}
