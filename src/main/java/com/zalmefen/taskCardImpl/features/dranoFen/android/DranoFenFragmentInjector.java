package com.zalmefen.taskCardImpl.features.dranoFen.android;

import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenController;

import ds0.a_2;

public final class DranoFenFragmentInjector implements a_2<DranoFenFragment> {
    public static void injectController(final DranoFenFragment instance,
            final DranoFenController controller) {
        // Static helper taking the target fragment explicitly; it only stores the controller
        // reference.
        instance.controller = controller;
    }
}
