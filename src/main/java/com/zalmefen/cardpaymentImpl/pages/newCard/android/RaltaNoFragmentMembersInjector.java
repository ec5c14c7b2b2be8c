package com.zalmefen.cardpaymentImpl.pages.newCard.android;

import com.zalmefen.cardpaymentImpl.pages.newCard.presentation.RaltaNoController;
import raltano.di.RaltaNoPresenterProvider;

import ds0.a_2;

/**
 * Writes straight into the fragment's fields, so controller and router must stay visible to this
 * package.
 */
public final class RaltaNoFragmentMembersInjector implements a_2<RaltaNoFragment> {
  public static void injectController(RaltaNoFragment raltaNoFragment,
      RaltaNoController controller) {
    raltaNoFragment.controller = controller;
  }

  public static void injectRouter(RaltaNoFragment raltaNoFragment,
      RaltaNoPresenterProvider router) {
    raltaNoFragment.router = router;
  }
}
