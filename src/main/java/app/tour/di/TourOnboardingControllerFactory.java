/*
 * Assembles a TourOnboardingController from the held module plus six values drawn from providers,
 * all forwarded to module.createController. get() resolves the providers in this order:
 * dependencies, dispatcher, reducer, init interactor, update interactor, event handler. A provider
 * that throws stops the rest from being asked. The module's result passes through
 * checkNotNullFromProvides, so a null controller surfaces as a NullPointerException. Without an
 * outer cache, each get() builds a new controller; in the tour component, DoubleCheck around this
 * factory keeps one controller per component.
 */
package app.tour.di;

import com.zalmefen.authImpl.tour.pages.onboarding.interactors.InitTourOnboarding;
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.TourOnboardingReducer;
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.UpdateTourOnboarding;
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingController;
import analytics.core.EventHandler;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TourOnboardingControllerFactory implements Factory<TourOnboardingController> {
  private final TourOnboardingModule module;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<TourOnboardingReducer> reducerProvider;

  private final Provider<InitTourOnboarding> initInteractorProvider;

  private final Provider<UpdateTourOnboarding> updateInteractorProvider;

  private final Provider<EventHandler> eventHandlerProvider;

  /**
   * Private, so instances come only from create; the providers are kept, not called, until get().
   */
  private TourOnboardingControllerFactory(TourOnboardingModule module,
      Provider<BaseControllerDependencies> dependenciesProvider, Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TourOnboardingReducer> reducerProvider, Provider<InitTourOnboarding> initInteractorProvider,
      Provider<UpdateTourOnboarding> updateInteractorProvider, Provider<EventHandler> eventHandlerProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.initInteractorProvider = initInteractorProvider;
    this.updateInteractorProvider = updateInteractorProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  /**
   * Stores the providers without calling them, so the graph can be wired before any dependency
   * exists.
   */
  public static TourOnboardingControllerFactory create(TourOnboardingModule module,
      Provider<BaseControllerDependencies> dependenciesProvider, Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TourOnboardingReducer> reducerProvider, Provider<InitTourOnboarding> initInteractorProvider,
      Provider<UpdateTourOnboarding> updateInteractorProvider, Provider<EventHandler> eventHandlerProvider) {
    return new TourOnboardingControllerFactory(module, dependenciesProvider, osProvider, reducerProvider, initInteractorProvider, updateInteractorProvider, eventHandlerProvider);
  }

  /**
   * Lets code with resolved values build a controller directly, with the same null check as get().
   */
  public static TourOnboardingController provideController(TourOnboardingModule module,
      BaseControllerDependencies dependencies, CachedThreadPoolDispatcher os,
      TourOnboardingReducer reducer, InitTourOnboarding initInteractor,
      UpdateTourOnboarding updateInteractor, EventHandler eventHandler) {
    return Preconditions.checkNotNullFromProvides(module.createController(dependencies, os, reducer, initInteractor, updateInteractor, eventHandler));
  }

  @Override
  public TourOnboardingController get() {
    // Whether the six values are shared depends on the providers. In the tour component the
    // reducer and interactors are cached, while the others query the app component on each call.
    return provideController(module, dependenciesProvider.get(), osProvider.get(), reducerProvider.get(), initInteractorProvider.get(), updateInteractorProvider.get(), eventHandlerProvider.get());
  }
}
