/*
 * Builds a TourOnboardingReducer by taking a repository and a data locker from their providers and
 * handing both, with the held module, to provideReducer. A null result raises a
 * NullPointerException. The factory keeps no result, so reusing one reducer needs a caching
 * wrapper, which the tour component supplies with DoubleCheck.
 */
package app.tour.di;

import com.zalmefen.authImpl.tour.pages.onboarding.interactors.TourOnboardingReducer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tour.onboarding.TourOnboardingRepository;

public final class TourOnboardingReducerFactory implements Factory<TourOnboardingReducer> {
  private final TourOnboardingModule module;

  private final Provider<TourOnboardingRepository> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private TourOnboardingReducerFactory(TourOnboardingModule module,
      Provider<TourOnboardingRepository> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static TourOnboardingReducerFactory create(TourOnboardingModule module,
      Provider<TourOnboardingRepository> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    return new TourOnboardingReducerFactory(module, repositoryProvider, dataLockerProvider);
  }

  /**
   * Static form for callers with the repository and data locker already resolved.
   */
  public static TourOnboardingReducer provideReducer(TourOnboardingModule module,
      TourOnboardingRepository repository, DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(module.provideReducer(repository, dataLocker));
  }

  @Override
  public TourOnboardingReducer get() {
    // The repository is fetched first, then the data locker; an exception from the first provider
    // prevents the second call.
    return provideReducer(module, repositoryProvider.get(), dataLockerProvider.get());
  }
}
