/*
 * Sets an EvlaViaReviewFragment's controller to the EvlaViaReviewController returned by its
 * provider.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.review.android;

import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EvlaViaReviewFragmentMembersInjector implements MembersInjector<EvlaViaReviewFragment> {
  /**
   * Kept as a provider so the controller is obtained at injection time, once per injectMembers
   * call, not when this injector is built.
   */
  private final Provider<EvlaViaReviewController> controllerProvider;

  public EvlaViaReviewFragmentMembersInjector(Provider<EvlaViaReviewController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(EvlaViaReviewFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(EvlaViaReviewFragment instance,
      EvlaViaReviewController controller) {
    instance.controller = controller;
  }
}
