/*
 * Supplies InitTourOnboarding objects by resolving a repository and a data locker from providers
 * and passing them, with the held module, to the module's provideInitTourOnboarding. Nothing is
 * cached here; in the tour component this factory sits inside DoubleCheck, so it runs only once
 * per component.
 */
package app.tour.di;

import com.zalmefen.authImpl.tour.pages.onboarding.interactors.InitTourOnboarding;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tour.onboarding.TourOnboardingRepository;

public final class InitTourOnboardingFactory implements Factory<InitTourOnboarding> {
  private final TourOnboardingModule module;

  private final Provider<TourOnboardingRepository> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private InitTourOnboardingFactory(TourOnboardingModule module,
      Provider<TourOnboardingRepository> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static InitTourOnboardingFactory create(TourOnboardingModule module,
      Provider<TourOnboardingRepository> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    return new InitTourOnboardingFactory(module, repositoryProvider, dataLockerProvider);
  }

  /**
   * Static variant for callers with resolved values; a null from the module becomes a
   * NullPointerException.
   */
  public static InitTourOnboarding provideInitInteractor(TourOnboardingModule module,
      TourOnboardingRepository repository, DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(module.provideInitTourOnboarding(repository, dataLocker));
  }

  @Override
  public InitTourOnboarding get() {
    // The repository is requested before the data locker, so if the repository provider throws,
    // the locker is never asked.
    return provideInitInteractor(module, repositoryProvider.get(), dataLockerProvider.get());
  }
}
