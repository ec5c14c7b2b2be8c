/*
 * Builds a CategoryRepository by passing a RepositoryDelegate to
 * TaskFilterModule.provideFilterCacheRepository and rejecting a null result. The class, method and
 * module-method names all differ, so look the binding up by its type, CategoryRepository.
 */
package app.taskfilter.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.contracts.CategoryRepository;

public final class RepositoryAdapterFactory implements Factory<CategoryRepository> {
  private final TaskFilterModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private RepositoryAdapterFactory(TaskFilterModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public CategoryRepository get() {
    // The delegate is fetched on each call. Nothing is kept between calls.
    return provideRepositoryAdapter(module, delegateProvider.get());
  }

  public static RepositoryAdapterFactory create(TaskFilterModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new RepositoryAdapterFactory(module, delegateProvider);
  }

  public static CategoryRepository provideRepositoryAdapter(TaskFilterModule module,
      RepositoryDelegate delegateProvider) {
    // A null returned by provideFilterCacheRepository makes checkNotNullFromProvides throw instead
    // of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideFilterCacheRepository(delegateProvider));
  }
}
