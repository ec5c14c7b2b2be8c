/*
 * Creates ToggleSubcategory through the module from a DataLocker and the subcategories repository.
 * Both are fetched from their providers on every get, and the module is called each time.
 * newInstance takes values that are already resolved, and a null from the module raises a
 * NullPointerException.
 */
package app.subcategories.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ToggleSubcategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ToggleSubcategoryFactory implements Factory<ToggleSubcategory> {
  private final TasksSubcategoriesModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TasksSubcategoriesRepository> domainProvider;

  /**
   * Private constructor; instances come from create, which stores the providers without checking
   * or resolving them.
   */
  private ToggleSubcategoryFactory(TasksSubcategoriesModule module,
      Provider<DataLocker> lockerProvider, Provider<TasksSubcategoriesRepository> domainProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.domainProvider = domainProvider;
  }

  public static ToggleSubcategoryFactory create(TasksSubcategoriesModule module,
      Provider<DataLocker> lockerProvider, Provider<TasksSubcategoriesRepository> domainProvider) {
    return new ToggleSubcategoryFactory(module, lockerProvider, domainProvider);
  }

  public static ToggleSubcategory newInstance(TasksSubcategoriesModule module, DataLocker locker,
      TasksSubcategoriesRepository domain) {
    return Preconditions.checkNotNullFromProvides(module.provideToggleSubcategory(locker, domain));
  }

  @Override
  public ToggleSubcategory get() {
    // The locker is requested before the repository, and if its provider throws, the repository is
    // never requested.
    return newInstance(module, lockerProvider.get(), domainProvider.get());
  }
}
