/*
 * Populates a FeedbackFragment's controller with the FeedbackController fetched from the
 * constructor's provider.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.feedback.android;

import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelroLioFeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackController> controllerProvider;

  public SelroLioFeedbackFragmentMembersInjector(Provider<FeedbackController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Callable directly with a ready controller; there is no null check, so null is stored as is,
   * and a null instance throws NullPointerException.
   */
  public static void injectController(FeedbackFragment instance, FeedbackController controller) {
    instance.controller = controller;
  }
}
