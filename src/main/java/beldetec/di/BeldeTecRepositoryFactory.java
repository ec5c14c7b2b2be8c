/*
 * Supplies the BeldeTecRepository binding: get() pulls a RepositoryDelegate from its provider and
 * hands it to the module's provideRepository, rejecting a null result.
 */
package beldetec.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import beldetec.data.BeldeTecRepository;

public final class BeldeTecRepositoryFactory implements Factory<BeldeTecRepository> {
  private final TaskBeldeTecModule module;

  /**
   * In the component this provider asks AppComponent for the delegate on each call; the repository
   * is cached by the DoubleCheck wrapper around this factory, not here.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private BeldeTecRepositoryFactory(TaskBeldeTecModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static BeldeTecRepositoryFactory create(TaskBeldeTecModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new BeldeTecRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static BeldeTecRepository provideRepository(TaskBeldeTecModule instance,
      RepositoryDelegate repositoryDelegate) {
    // A null from provideRepository throws at once through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
  }

  @Override
  public BeldeTecRepository get() {
    return provideRepository(module, repositoryDelegateProvider.get());
  }
}
