/*
 * Builds the CircleCropRepository from a RepositoryDelegate for Dagger. get resolves the delegate
 * provider on every call and hands it to CircleCropProviders.provideRepository.
 */
package circlecrop;

import app.circlecrop.CircleCropRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

public final class CircleCropRepositoryFactory implements dagger.internal.Factory<CircleCropRepository> {
  private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

  private CircleCropRepositoryFactory(
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public CircleCropRepository get() {
    return provideRepository(repositoryDelegateProvider.get());
  }

  public static CircleCropRepositoryFactory create(
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new CircleCropRepositoryFactory(repositoryDelegateProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when
   * CircleCropProviders.provideRepository returns null, so callers of this method never receive a
   * null repository.
   */
  public static CircleCropRepository provideRepository(RepositoryDelegate repositoryDelegate) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CircleCropProviders.provideRepository(repositoryDelegate));
  }
}
