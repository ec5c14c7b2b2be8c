package com.zalmefen.certificatesPagerImpl.android;

import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerController;

import ds0.a_2;

/**
 * Sets the controller field directly; a later call replaces whatever controller was there.
 */
public final class CertificatesPagerFragmentInjector implements a_2<CertificatesPagerFragment> {
  public static void injectController(CertificatesPagerFragment instance,
      CertificatesPagerController controller) {
    instance.controller = controller;
  }
}
