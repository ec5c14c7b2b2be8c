package com.zalmefen.insuranceImpl.connection.android;

import ds0.a_2;

import insuranceConnection.InsuranceConnectionPresenterFactory;

import insurance.controller.InsuranceController;

public final class InsuranceConnectionFragmentInjector implements a_2<InsuranceConnectionFragment> {
  /**
   * Fills controller with the InsuranceController, even though the method is named
   * injectPresenter.
   */
  public static void injectPresenter(InsuranceConnectionFragment instance,
      InsuranceController controller) {
    instance.controller = controller;
  }

  /**
   * Fills presenterFactory, not a controller field.
   */
  public static void injectController(InsuranceConnectionFragment instance,
      InsuranceConnectionPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
