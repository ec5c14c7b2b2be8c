package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android;

import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionController;

import ds0.a_2;

public final class ZendaLixSelectionFragmentInjector implements a_2<ZendaLixSelectionFragment> {
    public static void injectController(final ZendaLixSelectionFragment instance,
            final ZendaLixSelectionController controller) {
        // Writes the field directly, so the fragment must keep it visible to this package.
        instance.controller = controller;
    }
}
