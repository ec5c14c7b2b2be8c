/*
 * Produces EditReviewRepository, the repository type that several other factories in this package
 * take as a dependency, by passing a resolved RepositoryDelegate to the module's
 * provideRepository. A null result raises an exception.
 */
package app.ralvonia;

import di.EditReviewModule;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.review.EditReviewRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryFactory implements Factory<EditReviewRepository> {
  private final EditReviewModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  /**
   * Keeps the delegate provider unresolved until get.
   */
  private RepositoryFactory(
      EditReviewModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static RepositoryFactory create(
      EditReviewModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new RepositoryFactory(module, repositoryDelegateProvider);
  }

  public static EditReviewRepository proxyProvideRepository(
      EditReviewModule instance, RepositoryDelegate repositoryDelegate) {
    // checkNotNullFromProvides makes a null repository from the module fail at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
  }

  @Override
  public EditReviewRepository get() {
    // The delegate provider is resolved again on every call.
    return proxyProvideRepository(module, repositoryDelegateProvider.get());
  }
}
