/*
 * Places a CloseTaskNeedAnotherExecutorController into the fragment's controller field with one
 * direct write. Nothing is checked, so whatever the caller passes, null included, is what the
 * fragment later reads.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.android;

import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorController;


public final class CloseTaskNeedAnotherExecutorFragmentInjector {
    public static void injectController(final CloseTaskNeedAnotherExecutorFragment instance,
                                        final CloseTaskNeedAnotherExecutorController controller) {
        instance.controller = controller;
    }

}
