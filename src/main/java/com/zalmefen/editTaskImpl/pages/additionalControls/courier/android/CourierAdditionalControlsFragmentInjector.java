/*
 * Sets the courier fragment's controller field from the controller passed in, which is how the
 * page's graph supplies it to an existing fragment.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.courier.android;

import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsController;


public final class CourierAdditionalControlsFragmentInjector {
    public static void injectController(CourierAdditionalControlsFragment instance, CourierAdditionalControlsController controller) {
        instance.controller = controller;
    }
}
