package com.zalmefen.taskCardImpl.features.closeTask.main.android;

import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskController;

import ds0.a_2;

public final class CloseTaskFragmentInjector implements a_2<CloseTaskFragment> {
    public static void injectController(final CloseTaskFragment instance,
                                        final CloseTaskController controller) {
        // Only assigns the field; the controller is not started or attached here.
        instance.controller = controller;
    }
}
