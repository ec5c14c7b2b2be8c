/*
 * Supplies the SuccessSignUpOnboardingFactory that the onboarding component exposes through
 * getRouter(). It does so by passing an IdleStateReducer from its provider to
 * SuccessSignUpModule.provideOnboardingRouter. The settings provider given to create() is held by
 * reference and resolved only when get() runs.
 */
package app.successsignup.di;

import app.idleState.IdleStateReducer;
import app.onboarding.SuccessSignUpOnboardingFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideOnboardingRouterFactory implements Factory<SuccessSignUpOnboardingFactory> {
  private final SuccessSignUpModule module;

  private final Provider<IdleStateReducer> settingsProvider;

  private ProvideOnboardingRouterFactory(SuccessSignUpModule module,
      Provider<IdleStateReducer> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SuccessSignUpOnboardingFactory get() {
    return provideOnboardingRouter(module, settingsProvider.get());
  }

  public static ProvideOnboardingRouterFactory create(SuccessSignUpModule module,
      Provider<IdleStateReducer> settingsProvider) {
    return new ProvideOnboardingRouterFactory(module, settingsProvider);
  }

  public static SuccessSignUpOnboardingFactory provideOnboardingRouter(
      SuccessSignUpModule module, IdleStateReducer settings) {
    // A null router from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOnboardingRouter(settings));
  }
}
