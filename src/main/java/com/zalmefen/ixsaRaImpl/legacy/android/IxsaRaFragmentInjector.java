/*
 * Static setter only: writes an IxsaRaController into an IxsaRaFragment's controllerInstance
 * field, with no provider or injectMembers.
 */
package com.zalmefen.ixsaRaImpl.legacy.android;

import com.zalmefen.ixsaRaImpl.legacy.presentation.IxsaRaController;

public final class IxsaRaFragmentInjector {
  public static void injectController(IxsaRaFragment instance,
      IxsaRaController controller) {
    instance.controllerInstance = controller;
  }
}
