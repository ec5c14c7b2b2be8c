/*
 * Sets a ZendaLixSelectionFragment's controller field from the argument by direct assignment. No
 * validation is done, and a later call overwrites the earlier controller.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android;

import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionController;


public final class ZendaLixSelectionFragmentInjector {
    public static void injectController(final ZendaLixSelectionFragment instance,
            final ZendaLixSelectionController controller) {
        instance.controller = controller;
    }
}
