/*
 * Produces InitEditReview from a ReviewService, an EditReviewRepository and a DataLocker, all
 * resolved through providers when get runs. It passes them to the module's provideInitEditReview
 * and throws if that returns null. Unlike the factories here that take a DataLocker first, this
 * one passes the service first and the locker last.
 */
package app.ralvonia;

import di.EditReviewModule;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ralvoNiaImpl.interactors.InitEditReview;
import app.review.EditReviewRepository;
import app.review.ReviewService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitEditReviewFactory implements Factory<InitEditReview> {
  private final EditReviewModule module;

  /**
   * Provides the ReviewService, kept under the name taskActionsProvider; its value becomes the
   * module's first argument.
   */
  private final Provider<ReviewService> taskActionsProvider;

  private final Provider<EditReviewRepository> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Only stores the module and the three providers; resolution is deferred to get.
   */
  private InitEditReviewFactory(
      EditReviewModule module,
      Provider<ReviewService> taskActionsProvider,
      Provider<EditReviewRepository> repositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.taskActionsProvider = taskActionsProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static InitEditReviewFactory create(
      EditReviewModule module,
      Provider<ReviewService> taskActionsProvider,
      Provider<EditReviewRepository> repositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new InitEditReviewFactory(
        module, taskActionsProvider, repositoryProvider, dataLockerProvider);
  }

  public static InitEditReview proxyProvideInitEditReview(
      EditReviewModule instance,
      ReviewService taskActions,
      EditReviewRepository repository,
      DataLocker dataLocker) {
    // The order is service, repository, then locker. Swapping it would not compile, because the
    // three types differ. A null module result throws here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInitEditReview(taskActions, repository, dataLocker));
  }

  @Override
  public InitEditReview get() {
    // Resolves the three providers left to right on each call before delegating to the module.
    return proxyProvideInitEditReview(
        module, taskActionsProvider.get(), repositoryProvider.get(), dataLockerProvider.get());
  }
}
