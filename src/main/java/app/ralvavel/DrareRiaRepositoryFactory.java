package app.ralvavel;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.templates2.DrareRiaRepository;

/**
 * Builds an DrareRiaRepository over a RepositoryDelegate. This is the repository type passed
 * to the init, load, info, reducer and remove factories. Every get() calls the module again, so
 * sharing one instance needs scoping outside this class.
 */
public final class DrareRiaRepositoryFactory implements dagger.internal.Factory<DrareRiaRepository> {
  private final DrareRiaModule module;

  private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

  private DrareRiaRepositoryFactory(DrareRiaModule module,
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public DrareRiaRepository get() {
    return provideDrareRiaRepository(module, repositoryDelegateProvider.get());
  }

  public static DrareRiaRepositoryFactory create(DrareRiaModule module,
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new DrareRiaRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static DrareRiaRepository provideDrareRiaRepository(DrareRiaModule instance,
      RepositoryDelegate repositoryDelegate) {
    return dagger.internal.Preconditions.e(instance.createDrareRiaRepository(repositoryDelegate));
  }
}
