/*
 * Fills three fields of a PurchaseFragment, controller, presenterFactory and router, from
 * providers. injectMembers calls each provider once, in that order, and passes each value to its
 * own static setter, which can also be called directly.
 */
package com.zalmefen.insuranceImpl.purchase.android;

import com.zalmefen.insuranceImpl.purchase.presentation.PurchaseController;

import app.prefs.StringSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

import insurance.purchase.di.PurchasePresenterFactory;

public final class PurchaseFragmentInjector implements MembersInjector<PurchaseFragment> {
  private final Provider<PurchaseController> controllerProvider;

  private final Provider<PurchasePresenterFactory> presenterFactoryProvider;

  /**
   * Supplies the StringSettings that ends up in the fragment's router field.
   */
  private final Provider<StringSettings> routerProvider;

  public PurchaseFragmentInjector(Provider<PurchaseController> controllerProvider,
      Provider<PurchasePresenterFactory> presenterFactoryProvider,
      Provider<StringSettings> routerProvider) {
    this.controllerProvider = controllerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(PurchaseFragment instance) {
    injectController(instance, controllerProvider.get());
    injectPresenter(instance, presenterFactoryProvider.get());
    // The StringSettings value goes into the field named router via injectHelper; match each
    // setter to its field by parameter type, not by method name.
    injectHelper(instance, routerProvider.get());
  }

  public static void injectController(PurchaseFragment instance, PurchaseController controller) {
    instance.controller = controller;
  }

  public static void injectPresenter(PurchaseFragment instance,
      PurchasePresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectHelper(PurchaseFragment instance, StringSettings router) {
    instance.router = router;
  }
}
