package com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.android;

import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.presentation.PersonalInfoController;

/**
 * Sets the PersonalInfoFragment's controller (its graph's, in the form of the generated members injectors).
 */
public final class PersonalInfoFragmentMembersInjector {
    private PersonalInfoFragmentMembersInjector() {
    }

    public static void injectController(PersonalInfoFragment instance, PersonalInfoController controller) {
        instance.setController(controller);
    }
}
