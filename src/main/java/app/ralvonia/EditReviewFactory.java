/*
 * Produces EditReview by resolving a DataLocker and an EditReviewRepository from their providers
 * and passing both to the module's provideEditReview. If the module returns null, an exception is
 * thrown instead of a null being returned.
 */
package app.ralvonia;

import di.EditReviewModule;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ralvoNiaImpl.interactors.EditReview;
import app.review.EditReviewRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EditReviewFactory implements Factory<EditReview> {
  private final EditReviewModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<EditReviewRepository> repositoryProvider;

  /**
   * Only stores the module and providers; neither provider is called until get.
   */
  private EditReviewFactory(
      EditReviewModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<EditReviewRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static EditReviewFactory create(
      EditReviewModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<EditReviewRepository> repositoryProvider) {
    return new EditReviewFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static EditReview proxyProvideEditReview(
      EditReviewModule instance, DataLocker dataLocker, EditReviewRepository repository) {
    // checkNotNullFromProvides throws when provideEditReview returns null, so callers can rely on
    // a non-null EditReview.
    return Preconditions.checkNotNullFromProvides(instance.provideEditReview(dataLocker, repository));
  }

  @Override
  public EditReview get() {
    // Each call resolves both providers again and asks the module again, so any reuse of instances
    // depends on the providers and the module, not on this factory.
    return proxyProvideEditReview(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
