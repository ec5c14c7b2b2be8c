/*
 * Fills the controller field of a FinishTaskUncompletedReviewFragment with the
 * FinishTaskUncompletedReviewController its provider returns.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android;

import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinishTaskUncompletedReviewFragmentMembersInjector implements MembersInjector<FinishTaskUncompletedReviewFragment> {
  /**
   * Stored once in the constructor and read only by injectMembers; the field is final, so one
   * injector always uses the same provider.
   */
  private final Provider<FinishTaskUncompletedReviewController> controllerProvider;

  public FinishTaskUncompletedReviewFragmentMembersInjector(Provider<FinishTaskUncompletedReviewController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(FinishTaskUncompletedReviewFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(FinishTaskUncompletedReviewFragment instance,
      FinishTaskUncompletedReviewController controller) {
    instance.controller = controller;
  }
}
