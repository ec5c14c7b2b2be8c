/*
 * Sets an AldeToFragment's controller field to the controller passed in; that field must be
 * reachable from this package, and the private constructor blocks instances.
 */
package com.zalmefen.ralvoNiaImpl.pages.aldeTo.android;

import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToController;

public final class AldeToFragmentInjector {
    private AldeToFragmentInjector() {
    }

    /** Writes the fragment's controller field as given. */
    public static void injectController(AldeToFragment instance, AldeToController controller) {
        instance.controller = controller;
    }
}
