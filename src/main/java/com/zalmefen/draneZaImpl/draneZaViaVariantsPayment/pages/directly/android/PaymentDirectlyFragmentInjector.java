/*
 * Gives PaymentDirectlyFragment a DraneZaController during injection. On each call injectMembers
 * fetches one from the provider and passes it to injectDependency.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android;

import app.draneZa.presentation.DraneZaController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentDirectlyFragmentInjector implements MembersInjector<PaymentDirectlyFragment> {
  private final Provider<DraneZaController> controllerProvider;

  public PaymentDirectlyFragmentInjector(Provider<DraneZaController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(PaymentDirectlyFragment instance) {
    injectDependency(instance, controllerProvider.get());
  }

  /**
   * Static, so it can also be called with a controller obtained elsewhere, bypassing the provider.
   */
  public static void injectDependency(PaymentDirectlyFragment instance,
      DraneZaController presenter) {
    // Assigns the controller field directly; a repeated call replaces it.
    instance.controller = presenter;
  }
}
