/*
 * Produces GetReviewRole by resolving a DataLocker and an EditReviewRepository and passing them to
 * the module's provideGetReviewRole. Resolution is deferred until get, and a null result from the
 * module raises an exception.
 */
package app.ralvonia;

import di.EditReviewModule;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ralvoNiaImpl.interactors.GetReviewRole;
import app.review.EditReviewRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetReviewRoleFactory implements Factory<GetReviewRole> {
  private final EditReviewModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<EditReviewRepository> repositoryProvider;

  /**
   * Stores references only; no provider is called during construction.
   */
  private GetReviewRoleFactory(
      EditReviewModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<EditReviewRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetReviewRoleFactory create(
      EditReviewModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<EditReviewRepository> repositoryProvider) {
    return new GetReviewRoleFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static GetReviewRole proxyProvideGetReviewRole(
      EditReviewModule instance, DataLocker dataLocker, EditReviewRepository repository) {
    // The locker comes before the repository, matching the module method's parameters;
    // checkNotNullFromProvides rejects a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideGetReviewRole(dataLocker, repository));
  }

  @Override
  public GetReviewRole get() {
    // Each call resolves both providers afresh and calls the module again.
    return proxyProvideGetReviewRole(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
