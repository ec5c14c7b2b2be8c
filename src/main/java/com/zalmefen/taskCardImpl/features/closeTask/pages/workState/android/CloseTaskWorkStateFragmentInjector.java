package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.android;

import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStateController;

import ds0.a_2;

public final class CloseTaskWorkStateFragmentInjector implements a_2<CloseTaskWorkStateFragment> {
    public static void injectController(final CloseTaskWorkStateFragment instance,
                                        final CloseTaskWorkStateController controller) {
        // Replaces whatever controller the fragment held; the argument is stored unchecked, null
        // included.
        instance.controller = controller;
    }
}
