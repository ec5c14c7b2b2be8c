package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android;

import paymentdirectly.PaymentDirectlyController;

import ds0.a_2;

public final class PaymentDirectlyFragmentInjector implements a_2<PaymentDirectlyFragment> {
  public static void injectDependency(PaymentDirectlyFragment instance,
      PaymentDirectlyController presenter) {
    // Assigns the presenter field directly; a repeated call replaces it.
    instance.presenter = presenter;
  }
}
