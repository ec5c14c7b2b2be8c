/*
 * Fills the controller and router fields of an already created RaltaNoFragment. injectMembers
 * resolves and sets the controller first, then the router; the static helpers each assign one
 * field.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.android;

import com.zalmefen.cardpaymentImpl.pages.newCard.presentation.RaltaNoController;
import raltano.di.RaltaNoPresenterProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RaltaNoFragmentMembersInjector implements MembersInjector<RaltaNoFragment> {
  private final Provider<RaltaNoController> controllerProvider;

  private final Provider<RaltaNoPresenterProvider> routerProvider;

  /**
   * Unlike the factories here, this takes javax.inject providers and has a public constructor.
   */
  public RaltaNoFragmentMembersInjector(Provider<RaltaNoController> controllerProvider, Provider<RaltaNoPresenterProvider> routerProvider) {
    this.controllerProvider = controllerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(RaltaNoFragment instance) {
    injectController(instance, controllerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectController(RaltaNoFragment raltaNoFragment,
      RaltaNoController controller) {
    // Direct assignment compiles only while the fragment's controller and router fields stay
    // visible in this package; making either private breaks this injector.
    raltaNoFragment.controller = controller;
  }

  public static void injectRouter(RaltaNoFragment raltaNoFragment,
      RaltaNoPresenterProvider router) {
    raltaNoFragment.router = router;
  }
}
