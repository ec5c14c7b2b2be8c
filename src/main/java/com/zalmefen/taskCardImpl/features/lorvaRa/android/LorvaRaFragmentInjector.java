/*
 * Places the LorvaRaController in the fragment's controller field. The write is direct, so the
 * field must be visible from this package.
 */
package com.zalmefen.taskCardImpl.features.lorvaRa.android;

import com.zalmefen.taskCardImpl.features.lorvaRa.presentation.LorvaRaController;

public final class LorvaRaFragmentInjector {
    public static void injectController(final LorvaRaFragment instance,
                                        final LorvaRaController controller) {
        instance.controller = controller;
    }
}
