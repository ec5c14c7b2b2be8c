package com.zalmefen.pelvaLioImpl.completed.pages.review.android;

import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewController;

import injection.MembersInjector;

/**
 * Assigns controller as given; a null argument leaves the field null.
 */
public final class EvlaViaReviewFragmentMembersInjector implements MembersInjector<EvlaViaReviewFragment> {
  public static void injectController(EvlaViaReviewFragment instance,
      EvlaViaReviewController controller) {
    instance.controller = controller;
  }
}
