/*
 * Gives a RalvoLiaFragment its RalvoLiaController by assigning the controller field directly,
 * overwriting whatever was stored before.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.android;

import com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaController;


public final class RalvoLiaFragmentInjector {
    public static void injectController(RalvoLiaFragment instance, RalvoLiaController controller) {
        instance.controller = controller;
    }
}
