/*
 * Fills a FeedbackFragment's controller with a FeedbackController taken from the provider passed
 * to the constructor.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the field directly, so controller must not be private; a null controller is stored
 * as given.
 */
public final class FinishingByCreatorFeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
    private final Provider<FeedbackController> controllerProvider;

    public FinishingByCreatorFeedbackFragmentMembersInjector(Provider<FeedbackController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(FeedbackFragment instance) {
        // Each call invokes get() on the provider anew and overwrites any controller the fragment
        // already held.
        injectController(instance, controllerProvider.get());
    }

  /**
   * Can be called directly with a controller already in hand, bypassing the provider; a null
   * instance fails with NullPointerException at the assignment.
   */
  public static void injectController(FeedbackFragment instance, FeedbackController controller) {
    instance.controller = controller;
  }
}
