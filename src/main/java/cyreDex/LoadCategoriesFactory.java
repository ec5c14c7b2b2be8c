/*
 * Supplies the LoadCategories interactor. get() resolves the DataLocker, CategoriesRepository and
 * CategoriesLoader providers, and the static provideLoadCategories passes them to
 * CategoriesModule.loadCategories and rejects a null result. It is the only interactor factory
 * here that also takes the loader.
 */
package cyreDex;

import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.LoadCategories;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.data.results.CategoriesLoader;
import storage.CategoriesRepository;

public final class LoadCategoriesFactory implements Factory<LoadCategories> {
  private final CategoriesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CategoriesRepository> repositoryProvider;

  /**
   * Supplies the CategoriesLoader; the component backs it with the app component's
   * getCategoryService, without caching.
   */
  private final Provider<CategoriesLoader> gatewayProvider;

  private LoadCategoriesFactory(
      CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CategoriesRepository> repositoryProvider,
      Provider<CategoriesLoader> gatewayProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public LoadCategories get() {
    // All three providers are resolved in argument order on each call. The component wraps this
    // factory in DoubleCheck, so the loader is requested once per component.
    return provideLoadCategories(module, dataLockerProvider.get(), repositoryProvider.get(), gatewayProvider.get());
  }

  public static LoadCategoriesFactory create(
      CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CategoriesRepository> repositoryProvider,
      Provider<CategoriesLoader> gatewayProvider) {
    return new LoadCategoriesFactory(module, dataLockerProvider, repositoryProvider, gatewayProvider);
  }

  public static LoadCategories provideLoadCategories(
      CategoriesModule instance,
      DataLocker dataLocker,
      CategoriesRepository repository,
      CategoriesLoader gateway) {
    // A null from loadCategories raises a NullPointerException here rather than later in the
    // controller.
    return Preconditions.checkNotNullFromProvides(instance.loadCategories(dataLocker, repository, gateway));
  }
}
