/*
 * Builds the ZendaLixSelectionRepository type that the init, load, update, upload and reducer
 * factories take, from a single RepositoryDelegate passed to module.provideRepository.
 */
package melvoVia;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import zendalix.data.ZendaLixSelectionRepository;

/**
 * Produces ZendaLixSelectionRepository through module.provideRepository, with no caching at this level.
 */
public final class ZendaLixSelectionRepositoryFactory implements Factory<ZendaLixSelectionRepository> {
  private final ZendaLixSelectionModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private ZendaLixSelectionRepositoryFactory(ZendaLixSelectionModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public ZendaLixSelectionRepository get() {
    // The delegate provider is asked on every call, so each get() builds a repository of its own
    // unless the binding that uses this factory caches it.
    return provideRepository(module, repositoryDelegateProvider.get());
  }

  public static ZendaLixSelectionRepositoryFactory create(ZendaLixSelectionModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new ZendaLixSelectionRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static ZendaLixSelectionRepository provideRepository(ZendaLixSelectionModule module,
      RepositoryDelegate repositoryDelegate) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(repositoryDelegate));
  }
}
