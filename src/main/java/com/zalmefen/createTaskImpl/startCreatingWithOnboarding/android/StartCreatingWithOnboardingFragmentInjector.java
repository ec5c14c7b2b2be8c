package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingController;

import ds0.a_2;

public final class StartCreatingWithOnboardingFragmentInjector implements a_2<StartCreatingWithOnboardingFragment> {
  /**
   * The field is written directly, so the fragment keeps its old controller until this runs.
   */
  public static void injectController(StartCreatingWithOnboardingFragment instance,
      StartCreatingWithOnboardingController controller) {
    instance.controller = controller;
  }
}
