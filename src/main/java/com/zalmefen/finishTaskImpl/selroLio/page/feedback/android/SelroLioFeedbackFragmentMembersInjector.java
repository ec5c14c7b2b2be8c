package com.zalmefen.finishTaskImpl.selroLio.page.feedback.android;

import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackController;

import injection.MembersInjector;

/**
 * Writes controller directly, so the fragment field must be visible within this package.
 */
public final class SelroLioFeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
  public static void injectController(FeedbackFragment instance, FeedbackController controller) {
    instance.controller = controller;
  }
}
