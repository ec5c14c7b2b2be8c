/*
 * Assigns the CloseTaskWorkStateController to the fragment's controller field by direct write. The
 * field must be reachable from this package, and null is stored unchanged.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.android;

import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStateController;


public final class CloseTaskWorkStateFragmentInjector {
    public static void injectController(final CloseTaskWorkStateFragment instance,
                                        final CloseTaskWorkStateController controller) {
        instance.controller = controller;
    }
}
