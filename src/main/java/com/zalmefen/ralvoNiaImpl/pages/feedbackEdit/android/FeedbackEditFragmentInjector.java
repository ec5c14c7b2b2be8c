/*
 * Fills a FeedbackEditFragment's controller field in one of two ways: through injectMembers, from
 * the Provider held since construction, or with a controller passed straight to the static method.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android;

import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackEditFragmentInjector implements MembersInjector<FeedbackEditFragment> {
    private final Provider<FeedbackEditController> controllerProvider;

    public FeedbackEditFragmentInjector(Provider<FeedbackEditController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(FeedbackEditFragment instance) {
        // Asks the provider for a controller on every call, so each injected fragment gets
        // whatever get returns at that moment.
        injectController(instance, controllerProvider.get());
    }

    public static void injectController(FeedbackEditFragment instance,
                                        FeedbackEditController controller) {
        instance.controller = controller;
    }
}
