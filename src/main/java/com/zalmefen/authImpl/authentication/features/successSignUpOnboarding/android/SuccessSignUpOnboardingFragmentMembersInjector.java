package com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android;

import app.onboarding.OnboardingController;
import injection.MembersInjector;

public final class SuccessSignUpOnboardingFragmentMembersInjector implements MembersInjector<SuccessSignUpOnboardingFragment> {
  /**
   * The OnboardingController is stored in the field named presenter, as passed.
   */
  public static void injectDependency(SuccessSignUpOnboardingFragment instance,
      OnboardingController instanceDependency) {
    instance.presenter = instanceDependency;
  }
}
