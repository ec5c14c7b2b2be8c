package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.android;

import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioController;

import ds0.a_2;

public final class CloseTaskPrinoRioFragmentInjector implements a_2<CloseTaskPrinoRioFragment> {
    public static void injectController(final CloseTaskPrinoRioFragment instance,
                                        final CloseTaskPrinoRioController controller) {
        // Stores the controller reference as passed; no copy is made and null is not rejected.
        instance.controller = controller;
    }
}
