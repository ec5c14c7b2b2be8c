package app.pelnevel;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.PelneVelRepository;
import com.zalmefen.taskCardImpl.pages.pelneVel.data.GetPelneVel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds GetPelneVel from the details repository and a DataLocker. It takes the same
 * inputs as PelneVelGetReviewFactory but calls a different module method.
 */
public final class GetPelneVelFactory implements Factory<GetPelneVel> {
  private final PelneVelModule module;

  private final Provider<PelneVelRepository> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private GetPelneVelFactory(PelneVelModule module,
      Provider<PelneVelRepository> repositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public GetPelneVel get() {
    // Both providers are resolved on every call, repository first. This factory keeps no instance.
    return newGetPelneVel(module, repositoryProvider.get(), dataLockerProvider.get());
  }

  public static GetPelneVelFactory create(PelneVelModule module,
      Provider<PelneVelRepository> repositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new GetPelneVelFactory(module, repositoryProvider, dataLockerProvider);
  }

  /**
   * Shared by get() and by direct callers, so both end in createGetPelneVel.
   */
  public static GetPelneVel newGetPelneVel(
      PelneVelModule module, PelneVelRepository repository,
      DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(module.createGetPelneVel(repository, dataLocker));
  }
}
