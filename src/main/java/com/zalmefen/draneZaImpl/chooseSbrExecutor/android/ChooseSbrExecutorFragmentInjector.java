package com.zalmefen.draneZaImpl.chooseSbrExecutor.android;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorController;

import ds0.a_2;

public final class ChooseSbrExecutorFragmentInjector implements a_2<ChooseSbrExecutorFragment> {
  /**
   * Sets the controller field only; each call overwrites the previous controller.
   */
  public static void injectController(ChooseSbrExecutorFragment instance,
      ChooseSbrExecutorController controller) {
    instance.controller = controller;
  }
}
