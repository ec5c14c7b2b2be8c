/*
 * Stores the given controller into a FeedbackForCreatorFragment's controller field, which must be
 * visible from this package; the private constructor stops instantiation.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android;

import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorController;

public final class FeedbackForCreatorFragmentInjector {
    private FeedbackForCreatorFragmentInjector() {
    }

    /** Writes the fragment's controller field as given. */
    public static void injectController(FeedbackForCreatorFragment instance, FeedbackForCreatorController controller) {
        instance.controller = controller;
    }
}
