package com.zalmefen.insuranceImpl.policies.android;

import com.zalmefen.insuranceImpl.policies.presentation.PoliciesController;

import ds0.a_2;

public final class PoliciesFragmentInjector implements a_2<PoliciesFragment> {
  /**
   * Assigns controller directly. A private field would not compile here.
   */
  public static void injectController(PoliciesFragment instance, PoliciesController controller) {
    instance.controller = controller;
  }
}
