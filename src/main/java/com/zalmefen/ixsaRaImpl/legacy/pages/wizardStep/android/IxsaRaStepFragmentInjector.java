package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android;

import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepController;

import ds0.a_2;

public final class IxsaRaStepFragmentInjector implements a_2<IxsaRaStepFragment> {
  /**
   * Stores the controller in the fragment field. There is no null check, so a null argument stays
   * null.
   */
  public static void injectController(IxsaRaStepFragment instance,
      IxsaRaStepController controller) {
    instance.controller = controller;
  }
}
