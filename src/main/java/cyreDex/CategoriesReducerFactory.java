/*
 * Supplies the CategoriesReducer. get() resolves the DataLocker and CategoriesRepository
 * providers, and the static provideCategoriesReducer passes them to
 * CategoriesModule.categoriesReducer and rejects a null result.
 */
package cyreDex;

import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.CategoriesReducer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import storage.CategoriesRepository;

public final class CategoriesReducerFactory implements Factory<CategoriesReducer> {
  private final CategoriesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CategoriesRepository> repositoryProvider;

  private CategoriesReducerFactory(
      CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CategoriesRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoriesReducer get() {
    // The component passes a DoubleCheck-cached repository provider here, so the reducer shares
    // one CategoriesRepository with the interactors built in the same component.
    return provideCategoriesReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static CategoriesReducerFactory create(
      CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CategoriesRepository> repositoryProvider) {
    return new CategoriesReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static CategoriesReducer provideCategoriesReducer(
      CategoriesModule instance, DataLocker dataLocker, CategoriesRepository repository) {
    // A null from categoriesReducer raises a NullPointerException here rather than later, where
    // the reducer is used.
    return Preconditions.checkNotNullFromProvides(instance.categoriesReducer(dataLocker, repository));
  }
}
