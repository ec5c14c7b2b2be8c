/*
 * Fills the two injectable fields of an InsuranceConnectionFragment from providers held since
 * construction. injectMembers asks each provider once and hands the values to two static setters,
 * which other code can also call directly with ready values.
 */
package com.zalmefen.insuranceImpl.connection.android;

import dagger.MembersInjector;
import javax.inject.Provider;

import connectiondi.ConnectionPresenterFactory;

import insurance.controller.InsuranceController;

public final class InsuranceConnectionFragmentInjector implements MembersInjector<InsuranceConnectionFragment> {
  private final Provider<InsuranceController> controllerProvider;

  private final Provider<ConnectionPresenterFactory> presenterFactoryProvider;

  public InsuranceConnectionFragmentInjector(Provider<InsuranceController> controllerProvider,
      Provider<ConnectionPresenterFactory> presenterFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public void injectMembers(InsuranceConnectionFragment instance) {
    // injectPresenter takes the InsuranceController and writes it to controller; injectController,
    // called next, takes the presenter factory and writes it to presenterFactory.
    injectPresenter(instance, controllerProvider.get());
    injectController(instance, presenterFactoryProvider.get());
  }

  public static void injectPresenter(InsuranceConnectionFragment instance,
      InsuranceController controller) {
    instance.controller = controller;
  }

  public static void injectController(InsuranceConnectionFragment instance,
      ConnectionPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
