/*
 * Writes a given controller into an EditReviewFragment's controller field, which must be visible
 * from this package; the class itself cannot be instantiated.
 */
package com.zalmefen.ralvoNiaImpl.android;

import com.zalmefen.ralvoNiaImpl.presentation.EditReviewController;

public final class EditReviewFragmentInjector {
    private EditReviewFragmentInjector() {
    }

    /** Writes the fragment's controller field as given. */
    public static void injectController(EditReviewFragment instance, EditReviewController controller) {
        instance.controller = controller;
    }
}
