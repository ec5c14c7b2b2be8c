/*
 * Copies the DranoFenController argument straight into the fragment's controller field, replacing
 * any value already there and storing null unchanged.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.android;

import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenController;


public final class DranoFenFragmentInjector {
    public static void injectController(final DranoFenFragment instance,
            final DranoFenController controller) {
        instance.controller = controller;
    }
}
