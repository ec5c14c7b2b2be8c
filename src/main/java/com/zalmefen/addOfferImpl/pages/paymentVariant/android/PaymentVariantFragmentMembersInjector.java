package com.zalmefen.addOfferImpl.pages.paymentVariant.android;

import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantController;

import app.resources.ResourceProvider;
import dagger.MembersInjector;

public final class PaymentVariantFragmentMembersInjector implements MembersInjector<PaymentVariantFragment> {
  /**
   * The ResourceProvider lands in the field named resourcesManager; each method writes its own
   * field, so either order works.
   */
  public static void injectSecondaryDependency(PaymentVariantFragment instance,
      ResourceProvider instanceSecondaryDependency) {
    instance.resourcesManager = instanceSecondaryDependency;
  }

  public static void injectController(PaymentVariantFragment instance, PaymentVariantController instanceController) {
    instance.controller = instanceController;
  }
}
