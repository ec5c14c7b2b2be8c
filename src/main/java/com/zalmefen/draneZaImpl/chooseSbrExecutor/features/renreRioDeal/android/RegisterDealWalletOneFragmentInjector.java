/*
 * Injects a RegisterDealWalletOneController into RegisterDealWalletOneFragment's controller field.
 * The constructor keeps a provider, and each injectMembers call fetches from it and passes the
 * result to the static setter.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation.RegisterDealWalletOneController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterDealWalletOneFragmentInjector implements MembersInjector<RegisterDealWalletOneFragment> {
  private final Provider<RegisterDealWalletOneController> controllerProvider;

  public RegisterDealWalletOneFragmentInjector(Provider<RegisterDealWalletOneController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(RegisterDealWalletOneFragment instance) {
    // If the provider throws, injection fails before the field is touched.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(RegisterDealWalletOneFragment instance,
      RegisterDealWalletOneController controller) {
    instance.controller = controller;
  }
}
