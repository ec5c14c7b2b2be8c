package com.zalmefen.draneZaImpl.chooseCashExecutor.android;

import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorController;

import ds0.a_2;

public final class ChooseCashExecutorFragmentInjector implements a_2<ChooseCashExecutorFragment> {
  /**
   * The controller is assigned as passed, so null is stored too.
   */
  public static void injectController(ChooseCashExecutorFragment instance,
      ChooseCashExecutorController controller) {
    instance.controller = controller;
  }
}
