/*
 * Injects a CargoParametersController into a CargoParametersFragment by writing its controller
 * field directly; each call replaces the previously stored controller, and null passes through
 * unchecked.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.activity;

import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersController;


public final class CargoParametersFragmentInjector {
    public static void injectController(CargoParametersFragment instance,
                                        CargoParametersController controller) {
        instance.controller = controller;
    }
}
