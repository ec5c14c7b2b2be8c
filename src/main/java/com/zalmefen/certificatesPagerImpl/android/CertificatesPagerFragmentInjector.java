/*
 * Sets a CertificatesPagerFragment's controller field from a provider during Dagger member
 * injection. injectMembers fetches a value and hands it to the static setter.
 */
package com.zalmefen.certificatesPagerImpl.android;

import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CertificatesPagerFragmentInjector implements MembersInjector<CertificatesPagerFragment> {
  private final Provider<CertificatesPagerController> controllerProvider;

  public CertificatesPagerFragmentInjector(Provider<CertificatesPagerController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CertificatesPagerFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice replaces its
    // controller with whatever get() returns then.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CertificatesPagerFragment instance,
      CertificatesPagerController controller) {
    instance.controller = controller;
  }
}
