/*
 * Sets an AutoModelFragment's controller field to the supplied AutoModelController, with no
 * checks, so a null argument is stored as is.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.android;

import com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelController;


public final class AutoModelFragmentInjector {
    public static void injectController(AutoModelFragment instance, AutoModelController controller) {
        instance.controller = controller;
    }
}
