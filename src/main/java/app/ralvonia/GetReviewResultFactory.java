/*
 * Produces GetReviewResult by passing a DataLocker and an EditReviewRepository to the module's
 * provideGetReviewResult. Both are resolved through providers only when get runs, and creating the
 * factory with create just stores them. A null module result is turned into an exception.
 */
package app.ralvonia;

import di.EditReviewModule;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ralvoNiaImpl.interactors.GetReviewResult;
import app.review.EditReviewRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetReviewResultFactory implements Factory<GetReviewResult> {
  private final EditReviewModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<EditReviewRepository> repositoryProvider;

  /**
   * Private; create is the only way to build one, and it resolves nothing up front.
   */
  private GetReviewResultFactory(
      EditReviewModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<EditReviewRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetReviewResultFactory create(
      EditReviewModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<EditReviewRepository> repositoryProvider) {
    return new GetReviewResultFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static GetReviewResult proxyProvideGetReviewResult(
      EditReviewModule instance, DataLocker dataLocker, EditReviewRepository repository) {
    // The arguments go in the order the module method expects, locker first and repository second;
    // a null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetReviewResult(dataLocker, repository));
  }

  @Override
  public GetReviewResult get() {
    // Both providers are resolved again on every get, so nothing is cached by this factory.
    return proxyProvideGetReviewResult(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
