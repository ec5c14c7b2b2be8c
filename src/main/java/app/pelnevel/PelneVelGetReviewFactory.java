/*
 * Produces a PelneVelGetReview through newPelneVelGetReview, which get() calls with fresh values
 * from the repository and data locker providers. create is the only way to build the factory.
 */
package app.pelnevel;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.PelneVelRepository;
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelGetReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds PelneVelGetReview from the details repository and a DataLocker. It takes the
 * same inputs as GetPelneVelFactory but calls createGetReview instead.
 */
public final class PelneVelGetReviewFactory implements Factory<PelneVelGetReview> {
  private final PelneVelModule module;

  /**
   * In DaggerPelneVelComponent this is the DoubleCheck-wrapped repository provider that the
   * reducer, update and get-details factories also use, so every get() here sees the same
   * repository instance.
   */
  private final Provider<PelneVelRepository> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private PelneVelGetReviewFactory(PelneVelModule module,
      Provider<PelneVelRepository> repositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public PelneVelGetReview get() {
    // The repository is fetched before the data locker; if the first lookup throws, the second
    // never runs.
    return newPelneVelGetReview(module, repositoryProvider.get(), dataLockerProvider.get());
  }

  public static PelneVelGetReviewFactory create(PelneVelModule module,
      Provider<PelneVelRepository> repositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new PelneVelGetReviewFactory(module, repositoryProvider, dataLockerProvider);
  }

  public static PelneVelGetReview newPelneVelGetReview(
      PelneVelModule module, PelneVelRepository repository,
      DataLocker dataLocker) {
    // A null from createGetReview becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.createGetReview(repository, dataLocker));
  }
}
