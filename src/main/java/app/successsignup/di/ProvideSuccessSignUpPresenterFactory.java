/*
 * Supplies the OnboardingController by combining BaseControllerDependencies, an IdleStateReducer,
 * a CachedThreadPoolDispatcher and an EventHandler. get() resolves the four providers in that
 * order and passes them to SuccessSignUpModule.provideSuccessSignUpPresenter. Nothing is cached
 * here; DaggerOnboardingComponent wraps this factory in DoubleCheck to keep one presenter per
 * component.
 */
package app.successsignup.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import analytics.core.EventHandler;
import app.idleState.IdleStateReducer;
import app.onboarding.OnboardingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideSuccessSignUpPresenterFactory implements Factory<OnboardingController> {
  private final SuccessSignUpModule module;

  /**
   * The four providers are stored as given. Any of them may itself be a cached DoubleCheck
   * provider, as settingsProvider is in DaggerOnboardingComponent, so get() may receive shared
   * dependencies.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<IdleStateReducer> settingsProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<EventHandler> dataProvider;

  private ProvideSuccessSignUpPresenterFactory(SuccessSignUpModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<IdleStateReducer> settingsProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<EventHandler> dataProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.settingsProvider = settingsProvider;
    this.osProvider = osProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public OnboardingController get() {
    return provideSuccessSignUpPresenter(module, controllerProvider.get(), settingsProvider.get(), osProvider.get(), dataProvider.get());
  }

  public static ProvideSuccessSignUpPresenterFactory create(SuccessSignUpModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<IdleStateReducer> settingsProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<EventHandler> dataProvider) {
    return new ProvideSuccessSignUpPresenterFactory(module, controllerProvider, settingsProvider, osProvider, dataProvider);
  }

  public static OnboardingController provideSuccessSignUpPresenter(SuccessSignUpModule module,
      BaseControllerDependencies controller, IdleStateReducer settings,
      CachedThreadPoolDispatcher os, EventHandler data) {
    // checkNotNullFromProvides rejects a null presenter from the module with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSuccessSignUpPresenter(controller, settings, os, data));
  }
}
