/*
 * Supplies the GetCategoryInfo interactor. get() resolves the DataLocker and CategoriesRepository
 * providers, and the static provideGetCategoryInfo passes them to CategoriesModule.getCategoryInfo
 * and rejects a null result.
 */
package cyreDex;

import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.GetCategoryInfo;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import storage.CategoriesRepository;

public final class GetCategoryInfoFactory implements Factory<GetCategoryInfo> {
  private final CategoriesModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CategoriesRepository> repositoryProvider;

  private GetCategoryInfoFactory(
      CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CategoriesRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCategoryInfo get() {
    // Both providers are resolved on every call. The component wraps this factory in DoubleCheck,
    // so that normally happens only once per component.
    return provideGetCategoryInfo(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetCategoryInfoFactory create(
      CategoriesModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CategoriesRepository> repositoryProvider) {
    return new GetCategoryInfoFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static GetCategoryInfo provideGetCategoryInfo(
      CategoriesModule instance,
      DataLocker dataLocker,
      CategoriesRepository repository) {
    // A null from getCategoryInfo raises a NullPointerException here instead of surfacing later in
    // the controller.
    return Preconditions.checkNotNullFromProvides(instance.getCategoryInfo(dataLocker, repository));
  }
}
