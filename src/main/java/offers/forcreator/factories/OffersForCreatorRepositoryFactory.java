/*
 * Builds a RecommendedStateRepository for the injector from a single RepositoryDelegate by calling
 * the module, rejecting a null result. UpdateOffersForCreatorFactory takes this type as one of its
 * inputs.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.RecommendedStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OffersForCreatorRepositoryFactory implements Factory<RecommendedStateRepository> {
  private final Provider<RepositoryDelegate> repositoryDelegate;

  private OffersForCreatorRepositoryFactory(Provider<RepositoryDelegate> repositoryDelegate) {
    this.repositoryDelegate = repositoryDelegate;
  }

  public static OffersForCreatorRepositoryFactory create(
      Provider<RepositoryDelegate> repositoryDelegate) {
    return new OffersForCreatorRepositoryFactory(repositoryDelegate);
  }

  public static RecommendedStateRepository newInstance(RepositoryDelegate repositoryDelegate) {
    // The module method's name differs from both this factory's name and the returned type, so
    // look for provideOffersForCreatorLoadingStateRepository when tracing where the repository is
    // made.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideOffersForCreatorLoadingStateRepository(repositoryDelegate));
  }

  @Override
  public RecommendedStateRepository get() {
    return newInstance(repositoryDelegate.get());
  }
}
