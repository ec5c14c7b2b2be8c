/*
 * Dagger factory that defers building the filter's category cache to TaskFilterModule. On each
 * get() it pulls a repository delegate from its provider and passes it to the module.
 */
package app.taskfilter.di;

import app.repositories.contracts.CategoryRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies the filter's categories cache from TaskFilterModule.provideFilterCacheRepository.
 */
public final class CategoryRepositoryFactory implements Factory<CategoryRepository> {
  /**
   * The module instance is held directly, so every get() goes through the same module object.
   */
  private final TaskFilterModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private CategoryRepositoryFactory(TaskFilterModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public CategoryRepository get() {
    // Nothing is cached here. Whether callers share one repository depends on what the module
    // method returns and on how the graph scopes this factory.
    return module.provideFilterCacheRepository(repositoryDelegateProvider.get());
  }

  /**
   * The only way to construct the factory, because the constructor is private.
   */
  public static CategoryRepositoryFactory create(TaskFilterModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new CategoryRepositoryFactory(module, repositoryDelegateProvider);
  }
}
