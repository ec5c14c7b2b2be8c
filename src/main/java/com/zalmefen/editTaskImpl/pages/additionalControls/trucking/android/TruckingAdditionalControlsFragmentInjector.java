/*
 * Writes the given controller into the trucking fragment's controller field, so the page's graph
 * can supply it after the fragment is created.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android;

import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsController;


public final class TruckingAdditionalControlsFragmentInjector {
    public static void injectController(TruckingAdditionalControlsFragment instance, TruckingAdditionalControlsController controller) {
        instance.controller = controller;
    }
}
