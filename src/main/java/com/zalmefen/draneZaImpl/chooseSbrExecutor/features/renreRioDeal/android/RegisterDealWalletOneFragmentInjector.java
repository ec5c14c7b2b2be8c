package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation.RegisterDealWalletOneController;

import ds0.a_2;

public final class RegisterDealWalletOneFragmentInjector implements a_2<RegisterDealWalletOneFragment> {
  /**
   * The controller is written directly into the fragment; a repeated call replaces it.
   */
  public static void injectController(RegisterDealWalletOneFragment instance,
      RegisterDealWalletOneController controller) {
    instance.controller = controller;
  }
}
