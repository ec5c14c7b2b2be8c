/*
 * Supplies AutoYearRepository from RalvoLiaModule.provideRepository, which takes only a
 * RepositoryDelegate. get() resolves the delegate provider and calls the static proxy, which
 * throws a NullPointerException if the module returns null.
 */
package ralvolia.di;

import repository.AutoYearRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RalvoLiaRepositoryFactory implements Factory<AutoYearRepository> {
  private final RalvoLiaModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private RalvoLiaRepositoryFactory(RalvoLiaModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public AutoYearRepository get() {
    // Every call builds a new repository, so shared state across interactors depends on the caller
    // caching this factory.
    return proxyProvideRepository(module, delegateProvider.get());
  }

  public static RalvoLiaRepositoryFactory create(RalvoLiaModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new RalvoLiaRepositoryFactory(module, delegateProvider);
  }

  public static AutoYearRepository proxyProvideRepository(RalvoLiaModule instance,
      RepositoryDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(delegate));
  }
}
