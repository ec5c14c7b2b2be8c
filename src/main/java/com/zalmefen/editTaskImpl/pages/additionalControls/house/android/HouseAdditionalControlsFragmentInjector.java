/*
 * Assigns the passed controller to the house fragment's controller field, which lets the graph
 * supply it to a fragment that already exists.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.house.android;

import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsController;


public final class HouseAdditionalControlsFragmentInjector {
    public static void injectController(HouseAdditionalControlsFragment instance, HouseAdditionalControlsController controller) {
        instance.controller = controller;
    }
}
