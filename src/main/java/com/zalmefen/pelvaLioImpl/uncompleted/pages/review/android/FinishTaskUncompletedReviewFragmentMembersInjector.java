package com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android;

import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewController;

import injection.MembersInjector;

/**
 * Sets the fragment's controller field as given, so null is stored unchecked.
 */
public final class FinishTaskUncompletedReviewFragmentMembersInjector implements MembersInjector<FinishTaskUncompletedReviewFragment> {
  public static void injectController(FinishTaskUncompletedReviewFragment instance,
      FinishTaskUncompletedReviewController controller) {
    instance.controller = controller;
  }
}
