/*
 * create stores the module and two providers; each get() resolves the DataLocker and
 * EvlaViaRepository and passes them, locker first, through the static proxy to the module's
 * reducer method, rejecting a null result with NullPointerException.
 */
package finishing.review;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.pelvaLioImpl.completed.pages.review.interactors.EvlaViaReviewReducer;
import evlaViaData.EvlaViaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds EvlaViaReviewReducer through
 * EvlaViaReviewModule.provideReviewReducer from a DataLocker and the
 * EvlaViaRepository.
 */
public final class ReviewReducerFactory implements Factory<EvlaViaReviewReducer> {
  private final EvlaViaReviewModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<EvlaViaRepository> repositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private ReviewReducerFactory(
      EvlaViaReviewModule module,
      Provider<DataLocker> lockerProvider,
      Provider<EvlaViaRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EvlaViaReviewReducer get() {
    // No caching: every call builds through the module again, while EvlaViaReviewControllerFactory
    // and ReviewPresenterFactory each take an EvlaViaReviewReducer.
    return proxyProvideReviewReducer(module, lockerProvider.get(), repositoryProvider.get());
  }

  public static ReviewReducerFactory create(
      EvlaViaReviewModule module,
      Provider<DataLocker> lockerProvider,
      Provider<EvlaViaRepository> repositoryProvider) {
    return new ReviewReducerFactory(module, lockerProvider, repositoryProvider);
  }

  public static EvlaViaReviewReducer proxyProvideReviewReducer(
      EvlaViaReviewModule instance, DataLocker locker,
      EvlaViaRepository repository) {
    // Forwards the two values unchanged; the null check is the only addition.
    return Preconditions.checkNotNullFromProvides(instance.reducer(locker, repository));
  }
}
