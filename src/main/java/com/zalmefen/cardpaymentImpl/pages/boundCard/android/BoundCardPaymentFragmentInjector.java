package com.zalmefen.cardpaymentImpl.pages.boundCard.android;

import com.zalmefen.cardpaymentImpl.pages.boundCard.presentation.BoundCardPaymentController;

import app.payment.boundcard.BoundCardPaymentControllerFactory2;
import injection.MembersInjector;

/**
 * Two independent setters. The fragment receives both a controller and a presenter factory, each
 * in its own field.
 */
public final class BoundCardPaymentFragmentInjector implements MembersInjector<BoundCardPaymentFragment> {
  public static void injectController(BoundCardPaymentFragment instance, BoundCardPaymentController controller) {
    instance.controller = controller;
  }

  public static void injectPresenter(BoundCardPaymentFragment instance,
      BoundCardPaymentControllerFactory2 presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
