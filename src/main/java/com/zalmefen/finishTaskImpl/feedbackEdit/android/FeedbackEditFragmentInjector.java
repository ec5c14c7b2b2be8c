package com.zalmefen.finishTaskImpl.feedbackEdit.android;

import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditController;

import injection.MembersInjector;

public final class FeedbackEditFragmentInjector implements MembersInjector<FeedbackEditFragment> {
    /**
     * Writes the fragment's controller field as given; a null is stored, and a later call replaces
     * it.
     */
    public static void injectController(FeedbackEditFragment instance,
                                        FeedbackEditController controller) {
        instance.controller = controller;
    }
}
