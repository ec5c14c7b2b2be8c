/*
 * Assigns an AllaLorController to an AllaLorFragment by setting its controller field directly; a
 * repeat call overwrites the previous controller.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.android;

import com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorController;


public final class AllaLorFragmentInjector {
    public static void injectController(AllaLorFragment instance,
                                        AllaLorController controller) {
        instance.controller = controller;
    }
}
