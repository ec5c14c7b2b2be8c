package com.zalmefen.createTaskImpl.telroVanCreating.android;

import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskController;

import ds0.a_2;

public final class TelroVanCreatingTaskFragmentInjector implements a_2<TelroVanCreatingTaskFragment> {
  /**
   * Assigns the controller directly; the last call wins.
   */
  public static void injectController(TelroVanCreatingTaskFragment instance,
      TelroVanCreatingTaskController controller) {
    instance.controller = controller;
  }
}
