package com.zalmefen.taskCardImpl.features.lorvaRa.android;

import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaController;

import ds0.a_2;

public final class LorvaRaFragmentInjector implements a_2<LorvaRaFragment> {
    public static void injectController(final LorvaRaFragment instance,
                                        final LorvaRaController controller) {
        // Only writes the field; a null controller is kept as is, without an exception.
        instance.controller = controller;
    }
}
