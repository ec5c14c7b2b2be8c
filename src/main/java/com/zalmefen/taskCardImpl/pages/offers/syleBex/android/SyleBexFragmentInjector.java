package com.zalmefen.taskCardImpl.pages.offers.syleBex.android;

import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexController;

import ds0.a_2;

public final class SyleBexFragmentInjector implements a_2<SyleBexFragment> {
    public static void injectController(final SyleBexFragment instance,
                                        final SyleBexController controller) {
        // Assigns directly to the fragment field, which therefore cannot be private; null is
        // stored unchecked.
        instance.controller = controller;
    }
}
