package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.android;

import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.presentation.IxtaRoController;

/**
 * Sets the IxtaRoFragment's controller (its graph's, in the form of the generated members injectors).
 */
public final class IxtaRoFragmentMembersInjector {
    private IxtaRoFragmentMembersInjector() {
    }

    public static void injectController(IxtaRoFragment instance, IxtaRoController controller) {
        instance.setController(controller);
    }
}
