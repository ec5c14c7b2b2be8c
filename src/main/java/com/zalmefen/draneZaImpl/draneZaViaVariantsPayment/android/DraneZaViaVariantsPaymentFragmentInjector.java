/*
 * Sets a DraneZaViaVariantsPaymentController on DraneZaViaVariantsPaymentFragment during member
 * injection. injectMembers reads the provider and routes the value through injectDependency.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android;

import app.draneza.DraneZaViaVariantsPaymentController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DraneZaViaVariantsPaymentFragmentInjector implements MembersInjector<DraneZaViaVariantsPaymentFragment> {
  /**
   * Final, and assigned only in the constructor.
   */
  private final Provider<DraneZaViaVariantsPaymentController> controllerProvider;

  public DraneZaViaVariantsPaymentFragmentInjector(Provider<DraneZaViaVariantsPaymentController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(DraneZaViaVariantsPaymentFragment instance) {
    // The setter is named injectDependency and its parameter presenter, but the value still lands
    // in the fragment's controller field.
    injectDependency(instance, controllerProvider.get());
  }

  /**
   * The controller is stored in the fragment's controller field; nothing is validated first.
   */
  public static void injectDependency(DraneZaViaVariantsPaymentFragment instance,
      DraneZaViaVariantsPaymentController presenter) {
    instance.controller = presenter;
  }
}
