/*
 * Wraps a RepositoryDelegate into a DetailsRepository through
 * DetailsModule.provideDetailsRepository, resolving the delegate on each get(). The repository is
 * an input to the DetailsReducer, GetCancelTaskInfo, GetCreateSimilarTaskInfo, GetCreatorInfo,
 * GetSimilarTaskInfo, GetTaskDetailsReview, InitDetails and UpdateDetails factories.
 */
package taskcard.details.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DetailsRepositoryFactory implements Factory<DetailsRepository> {
  private final DetailsModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private DetailsRepositoryFactory(
      DetailsModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public DetailsRepository get() {
    return provideDetailsRepository(module, repositoryDelegateProvider.get());
  }

  public static DetailsRepositoryFactory create(
      DetailsModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new DetailsRepositoryFactory(module, repositoryDelegateProvider);
  }

  /** Proxies {@link DetailsModule#provideDetailsRepository(RepositoryDelegate)}. */
  public static DetailsRepository provideDetailsRepository(
      DetailsModule instance, RepositoryDelegate repositoryDelegate) {
    // A null repository from the module becomes a NullPointerException here rather than reaching
    // the factories that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsRepository(repositoryDelegate));
  }
}
