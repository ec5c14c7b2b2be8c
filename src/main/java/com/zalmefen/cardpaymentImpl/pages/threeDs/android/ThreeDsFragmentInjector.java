package com.zalmefen.cardpaymentImpl.pages.threeDs.android;

import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsController;

import ds0.a_2;
import app.threeds2.ThreeDsPresenterFactory;

/**
 * Writes both dependencies straight into ThreeDsFragment fields; each call overwrites the previous
 * value without any check.
 */
public final class ThreeDsFragmentInjector implements a_2<ThreeDsFragment> {
  public static void injectController(ThreeDsFragment instance, ThreeDsController controller) {
    instance.controller = controller;
  }

  public static void injectDependency(ThreeDsFragment instance, ThreeDsPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
