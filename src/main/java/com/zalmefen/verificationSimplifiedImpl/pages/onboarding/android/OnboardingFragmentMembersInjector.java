package com.zalmefen.verificationSimplifiedImpl.pages.onboarding.android;

import onboardingpresentation.OnboardingPresenter;

/**
 * Sets the OnboardingFragment's controller (its graph's, in the form of the generated members injectors).
 */
public final class OnboardingFragmentMembersInjector {
    private OnboardingFragmentMembersInjector() {
    }

    public static void injectController(OnboardingFragment instance, OnboardingPresenter controller) {
        instance.setController(controller);
    }
}
