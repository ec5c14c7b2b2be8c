/*
 * Builds GarvaRiaRepository on demand: create keeps the module and a RepositoryDelegate provider,
 * and get() resolves the delegate and passes it to proxyProvideRepository.
 */
package garvaRia;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repo.parcel.GarvaRiaRepository;

/**
 * Supplies GarvaRiaRepository from the module, given only a RepositoryDelegate.
 */
public final class RepositoryFactory implements Factory<GarvaRiaRepository> {
  private final GarvaRiaModule module;

  /**
   * Comes from the app component without caching, so each get() here asks the app component for
   * the delegate again.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private RepositoryFactory(GarvaRiaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProviderParam) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProviderParam;
  }

  public static RepositoryFactory create(GarvaRiaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProviderParam) {
    // The provider is not validated; a null one fails only when get() runs.
    return new RepositoryFactory(module, repositoryDelegateProviderParam);
  }

  /**
   * Passes the delegate to provideGarvaRiaRepository and sends the result through
   * Preconditions.e.
   */
  public static GarvaRiaRepository proxyProvideRepository(GarvaRiaModule instance,
      RepositoryDelegate repositoryDelegateParam) {
    return Preconditions.checkNotNullFromProvides(instance.provideGarvaRiaRepository(repositoryDelegateParam));
  }

  @Override
  public GarvaRiaRepository get() {
    // Each call builds a new repository. The component caches this factory, so the reducer and the
    // four interactors share one.
    return proxyProvideRepository(module, repositoryDelegateProvider.get());
  }
}
