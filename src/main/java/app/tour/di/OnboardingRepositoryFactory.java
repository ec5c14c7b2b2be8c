/*
 * Creates the TourOnboardingRepository by passing a RepositoryDelegate, fetched on each get(), to
 * the held module's provideRepository. A null result is rejected with a NullPointerException.
 */
package app.tour.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tour.onboarding.TourOnboardingRepository;

public final class OnboardingRepositoryFactory implements Factory<TourOnboardingRepository> {
  private final TourOnboardingModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private OnboardingRepositoryFactory(TourOnboardingModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static OnboardingRepositoryFactory create(TourOnboardingModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new OnboardingRepositoryFactory(module, repositoryDelegateProvider);
  }

  /**
   * Called directly when a delegate is already resolved; it skips the provider and keeps only the
   * null check.
   */
  public static TourOnboardingRepository provideRepository(TourOnboardingModule module,
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(module.provideRepository(repositoryDelegate));
  }

  @Override
  public TourOnboardingRepository get() {
    // Nothing is cached here. Callers that need one shared repository wrap this factory, as the
    // tour component does with DoubleCheck.
    return provideRepository(module, repositoryDelegateProvider.get());
  }
}
