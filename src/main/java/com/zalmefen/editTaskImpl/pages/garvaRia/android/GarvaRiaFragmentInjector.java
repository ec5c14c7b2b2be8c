/*
 * Sets the controller field of a GarvaRiaFragment to the supplied GarvaRiaController; the
 * assignment is unconditional, so later calls win.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.android;

import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaController;


public final class GarvaRiaFragmentInjector {
    public static void injectController(GarvaRiaFragment instance,
                                        GarvaRiaController controller) {
        instance.controller = controller;
    }
}
