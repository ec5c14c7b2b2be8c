package com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.android;

import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonController;

import ds0.a_2;

public final class CloseTaskReasonFragmentInjector implements a_2<CloseTaskReasonFragment> {
    public static void injectController(CloseTaskReasonFragment instance,
                                        CloseTaskReasonController controller) {
        // Parameters here are not final, unlike the sibling injectors; the behaviour is the same
        // plain assignment.
        instance.controller = controller;
    }
}
