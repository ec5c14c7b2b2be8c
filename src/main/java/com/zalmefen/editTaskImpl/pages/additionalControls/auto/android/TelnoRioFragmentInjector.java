/*
 * Writes the given controller into the fragment's controller field, so the page's graph can fill
 * that field on a fragment that already exists.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.auto.android;

import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioController;


public final class TelnoRioFragmentInjector {
    public static void injectController(TelnoRioFragment instance, TelnoRioController controller) {
        instance.controller = controller;
    }
}
