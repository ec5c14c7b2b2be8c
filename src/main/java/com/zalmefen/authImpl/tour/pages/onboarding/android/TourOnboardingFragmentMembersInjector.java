package com.zalmefen.authImpl.tour.pages.onboarding.android;

import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingController;

import injection.MembersInjector;

public final class TourOnboardingFragmentMembersInjector implements MembersInjector<TourOnboardingFragment> {
  /**
   * Direct field write; the controller field must remain accessible from this package.
   */
  public static void injectController(TourOnboardingFragment instance, TourOnboardingController instanceController) {
    instance.controller = instanceController;
  }
}
