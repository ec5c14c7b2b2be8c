/*
 * Creates ToggleSelectAllSubcategories through the module from a DataLocker, a
 * TaskCategoryRepository and the subcategories repository. get resolves the three providers in
 * that order on every call and passes their values on unchanged. newInstance accepts resolved
 * values and rejects a null result with a NullPointerException. Unlike the single-item toggle
 * factory, this one also takes the TaskCategoryRepository.
 */
package app.subcategories.di;

import app.filters.TaskCategoryRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ToggleSelectAllSubcategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ToggleSelectAllSubcategoriesFactory implements Factory<ToggleSelectAllSubcategories> {
  private final TasksSubcategoriesModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TaskCategoryRepository> stateProvider;

  private final Provider<TasksSubcategoriesRepository> domainProvider;

  /**
   * The providers are only stored, so an unusable one is discovered on the first get, not at
   * construction.
   */
  private ToggleSelectAllSubcategoriesFactory(TasksSubcategoriesModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskCategoryRepository> stateProvider,
      Provider<TasksSubcategoriesRepository> domainProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.stateProvider = stateProvider;
    this.domainProvider = domainProvider;
  }

  public static ToggleSelectAllSubcategoriesFactory create(TasksSubcategoriesModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskCategoryRepository> stateProvider,
      Provider<TasksSubcategoriesRepository> domainProvider) {
    return new ToggleSelectAllSubcategoriesFactory(module, lockerProvider, stateProvider, domainProvider);
  }

  public static ToggleSelectAllSubcategories newInstance(TasksSubcategoriesModule module,
      DataLocker locker, TaskCategoryRepository state, TasksSubcategoriesRepository domain) {
    return Preconditions.checkNotNullFromProvides(module.provideToggleSelectAllSubcategories(locker, state, domain));
  }

  @Override
  public ToggleSelectAllSubcategories get() {
    // Nothing is cached; each get yields whatever the module returns for that call.
    return newInstance(module, lockerProvider.get(), stateProvider.get(), domainProvider.get());
  }
}
