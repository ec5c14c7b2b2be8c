/*
 * Produces a TourOnboardingPresenterFactory from a reducer taken from the injected provider, by
 * calling providePresenterFactory on the held module. A null result throws a NullPointerException,
 * and each get() calls the module again.
 */
package app.tour.di;

import com.zalmefen.authImpl.tour.pages.onboarding.interactors.TourOnboardingReducer;
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingPresenterFactory implements Factory<TourOnboardingPresenterFactory> {
  private final TourOnboardingModule module;

  private final Provider<TourOnboardingReducer> reducerProvider;

  private OnboardingPresenterFactory(TourOnboardingModule module,
      Provider<TourOnboardingReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  public static OnboardingPresenterFactory create(TourOnboardingModule module,
      Provider<TourOnboardingReducer> reducerProvider) {
    return new OnboardingPresenterFactory(module, reducerProvider);
  }

  public static TourOnboardingPresenterFactory providePresenter(TourOnboardingModule module,
      TourOnboardingReducer reducer) {
    return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(reducer));
  }

  @Override
  public TourOnboardingPresenterFactory get() {
    // In the tour component the reducer provider is cached, so every presenter factory built here
    // gets the same reducer that the controller uses.
    return providePresenter(module, reducerProvider.get());
  }
}
