package com.zalmefen.insuranceImpl.purchase.android;

import com.zalmefen.insuranceImpl.purchase.presentation.PurchaseController;

import app.prefs.StringSettings;

import ds0.a_2;

import insurance.purchase.di.PurchasePresenterFactory;

public final class PurchaseFragmentInjector implements a_2<PurchaseFragment> {
  public static void injectController(PurchaseFragment instance, PurchaseController controller) {
    instance.controller = controller;
  }

  /**
   * Fills presenterFactory with the PurchasePresenterFactory.
   */
  public static void injectPresenter(PurchaseFragment instance,
      PurchasePresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  /**
   * Stores a StringSettings in the router field. The two names are unrelated; the parameter type
   * decides what arrives.
   */
  public static void injectHelper(PurchaseFragment instance, StringSettings router) {
    instance.router = router;
  }
}
