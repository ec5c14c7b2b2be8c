/*
 * Supplies the CategoriesRepository by resolving the RepositoryDelegate provider and passing the
 * delegate to CategoriesModule.repository. The static provideRepository performs the call and
 * rejects a null result.
 */
package cyreDex;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import storage.CategoriesRepository;

public final class RepositoryFactory implements Factory<CategoriesRepository> {
  private final CategoriesModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private RepositoryFactory(
      CategoriesModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public CategoriesRepository get() {
    // The delegate is fetched from the app component on each call; the component's DoubleCheck
    // wrapper limits this to one call per component.
    return provideRepository(module, repositoryDelegateProvider.get());
  }

  public static RepositoryFactory create(
      CategoriesModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new RepositoryFactory(module, repositoryDelegateProvider);
  }

  public static CategoriesRepository provideRepository(
      CategoriesModule instance, RepositoryDelegate repositoryDelegate) {
    // A null from repository raises a NullPointerException here, before any interactor receives
    // it.
    return Preconditions.checkNotNullFromProvides(instance.repository(repositoryDelegate));
  }
}
