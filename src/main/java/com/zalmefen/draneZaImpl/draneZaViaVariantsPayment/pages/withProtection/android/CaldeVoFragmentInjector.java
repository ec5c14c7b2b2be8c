package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android;

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoController;

import ds0.a_2;

public final class CaldeVoFragmentInjector implements a_2<CaldeVoFragment> {
  public static void injectController(CaldeVoFragment instance,
      CaldeVoController controller) {
    // The controller goes into the fragment's presenter field, not a field named controller.
    instance.presenter = controller;
  }
}
