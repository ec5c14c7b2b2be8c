/*
 * Creates ClearSelectedSubcategories through the module from a DataLocker and the subcategories
 * repository. Each get resolves both providers in that order and calls the module again. A null
 * from the module is rejected with a NullPointerException.
 */
package app.subcategories.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ClearSelectedSubcategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClearSelectedSubcategoriesFactory implements Factory<ClearSelectedSubcategories> {
  private final TasksSubcategoriesModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TasksSubcategoriesRepository> domainProvider;

  /**
   * Stores the providers without resolving them, so construction is cheap and the locker and
   * repository are not requested until get.
   */
  private ClearSelectedSubcategoriesFactory(TasksSubcategoriesModule module,
      Provider<DataLocker> lockerProvider, Provider<TasksSubcategoriesRepository> domainProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.domainProvider = domainProvider;
  }

  public static ClearSelectedSubcategoriesFactory create(TasksSubcategoriesModule module,
      Provider<DataLocker> lockerProvider, Provider<TasksSubcategoriesRepository> domainProvider) {
    return new ClearSelectedSubcategoriesFactory(module, lockerProvider, domainProvider);
  }

  public static ClearSelectedSubcategories newInstance(TasksSubcategoriesModule module,
      DataLocker locker, TasksSubcategoriesRepository domain) {
    // A null module throws a NullPointerException here, because the module method is invoked on it
    // directly.
    return Preconditions.checkNotNullFromProvides(module.provideClearSelectedSubcategories(locker, domain));
  }

  @Override
  public ClearSelectedSubcategories get() {
    return newInstance(module, lockerProvider.get(), domainProvider.get());
  }
}
