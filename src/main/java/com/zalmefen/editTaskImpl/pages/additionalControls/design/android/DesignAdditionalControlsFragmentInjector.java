/*
 * Stores the given controller in the design fragment's controller field, so the page's graph can
 * hand the controller to a fragment after it is created.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.design.android;

import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsController;


public final class DesignAdditionalControlsFragmentInjector {
    public static void injectController(DesignAdditionalControlsFragment instance, DesignAdditionalControlsController controller) {
        instance.controller = controller;
    }
}
