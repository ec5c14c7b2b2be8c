/*
 * Dagger members injector that fills two fields of a BoundCardPaymentFragment: a
 * BoundCardPaymentController and a BoundCardPaymentControllerFactory2. injectMembers fetches each
 * from its provider and passes it to a static helper that assigns one field. The helpers can also
 * be called directly.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.android;

import com.zalmefen.cardpaymentImpl.pages.boundCard.presentation.BoundCardPaymentController;

import app.payment.boundcard.BoundCardPaymentControllerFactory2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BoundCardPaymentFragmentInjector implements MembersInjector<BoundCardPaymentFragment> {
  private final Provider<BoundCardPaymentController> controllerProvider;

  private final Provider<BoundCardPaymentControllerFactory2> presenterFactoryProvider;

  public BoundCardPaymentFragmentInjector(Provider<BoundCardPaymentController> controllerProvider, Provider<BoundCardPaymentControllerFactory2> presenterFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public void injectMembers(BoundCardPaymentFragment instance) {
    // Controller first, then factory; if the second provider throws, the controller is already set
    // and presenterFactory is left unchanged.
    injectController(instance, controllerProvider.get());
    injectPresenter(instance, presenterFactoryProvider.get());
  }

  public static void injectController(BoundCardPaymentFragment instance, BoundCardPaymentController controller) {
    instance.controller = controller;
  }

  public static void injectPresenter(BoundCardPaymentFragment instance,
      BoundCardPaymentControllerFactory2 presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
