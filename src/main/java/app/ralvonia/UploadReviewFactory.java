/*
 * Produces UploadReview from a DataLocker, an EditReviewRepository and a ReviewService, resolved
 * through providers when get runs and passed to the module's provideUploadReview. The create
 * method only stores the providers. A null module result raises an exception.
 */
package app.ralvonia;

import di.EditReviewModule;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ralvoNiaImpl.interactors.UploadReview;
import app.review.EditReviewRepository;
import app.review.ReviewService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadReviewFactory implements Factory<UploadReview> {
  private final EditReviewModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<EditReviewRepository> repositoryProvider;

  /**
   * Provides the ReviewService, kept under the name taskActionsProvider; it is the module's last
   * argument here, whereas InitEditReviewFactory passes it first.
   */
  private final Provider<ReviewService> taskActionsProvider;

  /**
   * Private, and it stores references without resolving anything.
   */
  private UploadReviewFactory(
      EditReviewModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<EditReviewRepository> repositoryProvider,
      Provider<ReviewService> taskActionsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.taskActionsProvider = taskActionsProvider;
  }

  public static UploadReviewFactory create(
      EditReviewModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<EditReviewRepository> repositoryProvider,
      Provider<ReviewService> taskActionsProvider) {
    return new UploadReviewFactory(
        module, dataLockerProvider, repositoryProvider, taskActionsProvider);
  }

  public static UploadReview proxyProvideUploadReview(
      EditReviewModule instance,
      DataLocker dataLocker,
      EditReviewRepository repository,
      ReviewService taskActions) {
    // The argument order is locker, repository, then service, matching the module method;
    // checkNotNullFromProvides rejects a null return.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUploadReview(dataLocker, repository, taskActions));
  }

  @Override
  public UploadReview get() {
    // Each call resolves all three providers again and asks the module for a new result.
    return proxyProvideUploadReview(
        module, dataLockerProvider.get(), repositoryProvider.get(), taskActionsProvider.get());
  }
}
