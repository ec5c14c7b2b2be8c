/*
 * Injects an OnboardingController into a SuccessSignUpOnboardingFragment, where it is stored in
 * the presenter field. The single provider is read each time injectMembers runs. The value goes
 * through the static injectDependency, so direct callers and the instance path set the field the
 * same way.
 */
package com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android;

import app.onboarding.OnboardingController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuccessSignUpOnboardingFragmentMembersInjector implements MembersInjector<SuccessSignUpOnboardingFragment> {
  private final Provider<OnboardingController> instanceDependencyProvider;

  public SuccessSignUpOnboardingFragmentMembersInjector(Provider<OnboardingController> instanceDependencyProvider) {
    this.instanceDependencyProvider = instanceDependencyProvider;
  }

  public static MembersInjector<SuccessSignUpOnboardingFragment> create(Provider<OnboardingController> instanceDependencyProvider) {
    return new SuccessSignUpOnboardingFragmentMembersInjector(instanceDependencyProvider);
  }

  @Override
  public void injectMembers(SuccessSignUpOnboardingFragment instance) {
    injectDependency(instance, instanceDependencyProvider.get());
  }

  public static void injectDependency(SuccessSignUpOnboardingFragment instance,
      OnboardingController instanceDependency) {
    // Only the presenter field is written, and the fragment's other fields are left as they were.
    instance.presenter = instanceDependency;
  }
}
