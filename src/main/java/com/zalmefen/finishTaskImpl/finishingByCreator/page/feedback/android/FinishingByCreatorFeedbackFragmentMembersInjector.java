package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackController;

import injection.MembersInjector;

/**
 * Sets the field directly, so feedbackController must not be private; a null controller is stored
 * as given.
 */
public final class FinishingByCreatorFeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
  public static void injectController(FeedbackFragment instance, FeedbackController controller) {
    instance.feedbackController = controller;
  }
}
