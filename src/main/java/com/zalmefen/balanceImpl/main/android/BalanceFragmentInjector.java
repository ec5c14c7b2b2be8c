/*
 * Dagger members injector for BalanceFragment: create wraps a BalanceController provider, and
 * injectMembers hands each fetched controller to the static injectController, which writes the
 * fragment's controller field.
 */
package com.zalmefen.balanceImpl.main.android;

import com.zalmefen.balanceImpl.main.presentation.BalanceController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BalanceFragmentInjector implements MembersInjector<BalanceFragment> {
  private final Provider<BalanceController> controllerProvider;

  public BalanceFragmentInjector(Provider<BalanceController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<BalanceFragment> create(Provider<BalanceController> controllerProvider) {
    return new BalanceFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(BalanceFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Needs the fragment's controller field to be non-private, since this class assigns it directly.
   */
  public static void injectController(BalanceFragment instance, BalanceController controller) {
    instance.controller = controller;
  }
}
