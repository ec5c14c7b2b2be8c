/*
 * Sets a WheelsFragment's controller field to the given WheelsController, with no validation and
 * no other side effect.
 */
package com.zalmefen.editTaskImpl.pages.wheels.android;

import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsController;


public final class WheelsFragmentInjector {
    public static void injectController(WheelsFragment instance, WheelsController controller) {
        instance.controller = controller;
    }
}
