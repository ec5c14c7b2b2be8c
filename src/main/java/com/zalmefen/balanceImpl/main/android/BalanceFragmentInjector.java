package com.zalmefen.balanceImpl.main.android;

import com.zalmefen.balanceImpl.main.presentation.BalanceController;

import injection.MembersInjector;

public final class BalanceFragmentInjector implements MembersInjector<BalanceFragment> {
  /**
   * A static setter needs no injector instance. The target field must stay non-private.
   */
  public static void injectController(BalanceFragment instance, BalanceController controller) {
    instance.controller = controller;
  }
}
