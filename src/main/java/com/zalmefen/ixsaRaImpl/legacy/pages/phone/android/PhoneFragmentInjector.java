/*
 * Static setter only: puts a caller-supplied PhoneController into a PhoneFragment's controller
 * field, with no provider held.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.android;

import com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation.PhoneController;

public final class PhoneFragmentInjector {
  public static void injectController(PhoneFragment instance, PhoneController controller) {
    instance.controller = controller;
  }
}
