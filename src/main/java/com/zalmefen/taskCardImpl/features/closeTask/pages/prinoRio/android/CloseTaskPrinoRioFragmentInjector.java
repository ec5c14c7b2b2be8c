/*
 * Writes the given CloseTaskPrinoRioController into the fragment's controller field. Any earlier
 * value there is overwritten, and no check is made on either argument.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.android;

import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioController;


public final class CloseTaskPrinoRioFragmentInjector {
    public static void injectController(final CloseTaskPrinoRioFragment instance,
                                        final CloseTaskPrinoRioController controller) {
        instance.controller = controller;
    }
}
