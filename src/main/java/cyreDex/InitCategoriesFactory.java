/*
 * Supplies the InitCategories interactor. get() resolves the DataLocker and CategoriesRepository
 * providers, and the static provideInitCategories passes them to CategoriesModule.initCategories
 * and rejects a null result.
 */
package cyreDex;

import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.InitCategories;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import storage.CategoriesRepository;

public final class InitCategoriesFactory implements Factory<InitCategories> {
  private final CategoriesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CategoriesRepository> repositoryProvider;

  private InitCategoriesFactory(
      CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CategoriesRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitCategories get() {
    // Both providers are resolved on every call. Because the component caches this factory with
    // DoubleCheck, the interactor is normally built only once per component.
    return provideInitCategories(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static InitCategoriesFactory create(
      CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CategoriesRepository> repositoryProvider) {
    return new InitCategoriesFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitCategories provideInitCategories(
      CategoriesModule instance,
      DataLocker dataLocker,
      CategoriesRepository repository) {
    // A null from initCategories raises a NullPointerException here instead of surfacing later in
    // the controller.
    return Preconditions.checkNotNullFromProvides(instance.initCategories(dataLocker, repository));
  }
}
