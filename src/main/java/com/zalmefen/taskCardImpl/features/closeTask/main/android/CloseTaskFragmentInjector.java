/*
 * Sets a CloseTaskFragment's controller field by direct assignment. The field must be visible from
 * this package, and the argument is stored as given, null included.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.android;

import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskController;


public final class CloseTaskFragmentInjector {
    public static void injectController(final CloseTaskFragment instance,
                                        final CloseTaskController controller) {
        instance.controller = controller;
    }
}
