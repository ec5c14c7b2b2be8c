/*
 * Static setter only: puts a caller-supplied IxsaRaStepController into an IxsaRaStepFragment's
 * controller field, with no provider held.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android;

import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepController;

public final class IxsaRaStepFragmentInjector {
  public static void injectController(IxsaRaStepFragment instance,
      IxsaRaStepController controller) {
    instance.controller = controller;
  }
}
