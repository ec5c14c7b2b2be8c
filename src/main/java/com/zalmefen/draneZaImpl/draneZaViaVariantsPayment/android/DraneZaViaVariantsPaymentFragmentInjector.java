package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android;

import app.draneza.DraneZaViaVariantsPaymentController;

import ds0.a_2;

public final class DraneZaViaVariantsPaymentFragmentInjector implements a_2<DraneZaViaVariantsPaymentFragment> {
  /**
   * The controller is stored in the fragment's presenter field; nothing is validated first.
   */
  public static void injectDependency(DraneZaViaVariantsPaymentFragment instance,
      DraneZaViaVariantsPaymentController presenter) {
    instance.presenter = presenter;
  }
}
