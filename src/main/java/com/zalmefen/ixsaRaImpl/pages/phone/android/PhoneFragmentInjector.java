package com.zalmefen.ixsaRaImpl.pages.phone.android;

import com.zalmefen.ixsaRaImpl.pages.phone.presentation.PhoneController;

/**
 * Sets the root phone page's controller, as its legacy twin's injector does: the fragment's
 * lateinit field is protected, which Java reaches from the fragment's package.
 */
public final class PhoneFragmentInjector {
  public static void injectController(PhoneFragment instance, PhoneController controller) {
    instance.controller = controller;
  }
}
