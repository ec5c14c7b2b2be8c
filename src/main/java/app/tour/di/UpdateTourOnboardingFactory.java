/*
 * Creates UpdateTourOnboarding through the held module's provideUpdateTourOnboarding, using a
 * repository and a data locker drawn from providers on each get(). In the tour component the init,
 * reducer and update factories share one cached repository. This interactor therefore receives the
 * same repository object that the reducer and the init interactor hold.
 */
package app.tour.di;

import com.zalmefen.authImpl.tour.pages.onboarding.interactors.UpdateTourOnboarding;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tour.onboarding.TourOnboardingRepository;

public final class UpdateTourOnboardingFactory implements Factory<UpdateTourOnboarding> {
  private final TourOnboardingModule module;

  private final Provider<TourOnboardingRepository> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private UpdateTourOnboardingFactory(TourOnboardingModule module,
      Provider<TourOnboardingRepository> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static UpdateTourOnboardingFactory create(TourOnboardingModule module,
      Provider<TourOnboardingRepository> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    return new UpdateTourOnboardingFactory(module, repositoryProvider, dataLockerProvider);
  }

  /**
   * Direct static entry point; a null from the module throws a NullPointerException instead of
   * being returned.
   */
  public static UpdateTourOnboarding provideUpdateInteractor(TourOnboardingModule module,
      TourOnboardingRepository repository, DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(module.provideUpdateTourOnboarding(repository, dataLocker));
  }

  @Override
  public UpdateTourOnboarding get() {
    return provideUpdateInteractor(module, repositoryProvider.get(), dataLockerProvider.get());
  }
}
