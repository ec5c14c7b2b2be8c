package com.zalmefen.verificationSimplifiedImpl.pages.experience.android;

import com.zalmefen.verificationSimplifiedImpl.pages.experience.presentation.ExperienceController;

/**
 * Sets the ExperienceFragment's controller (its graph's, in the form of the generated members injectors).
 */
public final class ExperienceFragmentMembersInjector {
    private ExperienceFragmentMembersInjector() {
    }

    public static void injectController(ExperienceFragment instance, ExperienceController controller) {
        instance.setController(controller);
    }
}
