/*
 * Member injector for StartCreatingWithOnboardingFragment. The constructor keeps a controller
 * provider, injectMembers asks it for a controller once per call, and injectController writes the
 * result to the fragment.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StartCreatingWithOnboardingFragmentInjector implements MembersInjector<StartCreatingWithOnboardingFragment> {
  private final Provider<StartCreatingWithOnboardingController> controllerProvider;

  public StartCreatingWithOnboardingFragmentInjector(Provider<StartCreatingWithOnboardingController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(StartCreatingWithOnboardingFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Static and stateless, so it can set the controller on any fragment instance, replacing any
   * value set before.
   */
  public static void injectController(StartCreatingWithOnboardingFragment instance,
      StartCreatingWithOnboardingController controller) {
    instance.controller = controller;
  }
}
