package com.zalmefen.verificationSimplifiedImpl.main.android;

import com.zalmefen.verificationSimplifiedImpl.main.presentation.VerificationController;

/**
 * Sets the VerificationFragment's controller (its graph's, in the form of the generated members injectors).
 */
public final class VerificationFragmentMembersInjector {
    private VerificationFragmentMembersInjector() {
    }

    public static void injectController(VerificationFragment instance, VerificationController controller) {
        instance.setController(controller);
    }
}
