/*
 * Injects a TourOnboardingController into a TourOnboardingFragment for Dagger. The provider handed
 * to create is stored once. On each injectMembers call it is asked for a controller, which the
 * static injectController then writes into the fragment's controller field.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.android;

import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TourOnboardingFragmentMembersInjector implements MembersInjector<TourOnboardingFragment> {
  private final Provider<TourOnboardingController> controllerProvider;

  public TourOnboardingFragmentMembersInjector(Provider<TourOnboardingController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<TourOnboardingFragment> create(Provider<TourOnboardingController> controllerProvider) {
    return new TourOnboardingFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(TourOnboardingFragment instance) {
    // The field is filled during this call, so the fragment can read its controller once injection
    // returns.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(TourOnboardingFragment instance, TourOnboardingController instanceController) {
    instance.controller = instanceController;
  }
}
