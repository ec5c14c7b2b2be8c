/*
 * Supplies BriveTroRepository objects, which BriveTroModule.provideRepository builds from a
 * RepositoryDelegate. The reducer and interactor factories in this package take a
 * BriveTroRepository through their own providers. Each get() fetches a delegate and runs the
 * module method again.
 */
package app.brivetro.di;

import com.zalmefen.data.repositories.RepositoryDelegate;

import automakerdata.BriveTroRepository;

/**
 * Creates an BriveTroRepository from a RepositoryDelegate on each get(). Nothing is cached here.
 */
public final class BriveTroRepositoryFactory implements dagger.internal.Factory<BriveTroRepository> {
  private final BriveTroModule module;

  /**
   * Read on every get(), so each repository receives whatever delegate the provider returns at
   * that moment.
   */
  private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

  private BriveTroRepositoryFactory(BriveTroModule module,
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static BriveTroRepositoryFactory create(BriveTroModule module,
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new BriveTroRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static BriveTroRepository provideRepository(BriveTroModule instance,
      RepositoryDelegate repositoryDelegate) {
    // A null repository from the module becomes a NullPointerException, so get() never returns
    // null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
  }

  @Override
  public BriveTroRepository get() {
    return provideRepository(module, repositoryDelegateProvider.get());
  }
}
