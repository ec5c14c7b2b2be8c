/*
 * Stores a CloseTaskReasonController in the fragment's controller field. A second call replaces
 * the first value, and a null fragment fails with NullPointerException.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.android;

import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonController;


public final class CloseTaskReasonFragmentInjector {
    public static void injectController(CloseTaskReasonFragment instance,
                                        CloseTaskReasonController controller) {
        instance.controller = controller;
    }
}
