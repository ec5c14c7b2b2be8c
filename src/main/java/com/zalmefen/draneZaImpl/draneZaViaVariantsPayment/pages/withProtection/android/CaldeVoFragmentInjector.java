/*
 * Member injector for CaldeVoFragment. The constructor keeps a controller provider, and each
 * injectMembers call pulls a controller from it and passes it to the static injectController.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android;

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CaldeVoFragmentInjector implements MembersInjector<CaldeVoFragment> {
  private final Provider<CaldeVoController> controllerProvider;

  public CaldeVoFragmentInjector(Provider<CaldeVoController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CaldeVoFragment instance) {
    // The provider is consulted here, at injection time, not when the injector is built.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CaldeVoFragment instance,
      CaldeVoController controller) {
    // The controller goes into the fragment's controller field.
    instance.controller = controller;
  }
}
