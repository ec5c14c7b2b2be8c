package com.zalmefen.ixsaRaImpl.legacy.android;

import com.zalmefen.ixsaRaImpl.legacy.presentation.IxsaRaController;

import ds0.a_2;

public final class IxsaRaFragmentInjector implements a_2<IxsaRaFragment> {
  /**
   * Sets the fragment's controller field directly. The field must stay visible to this package,
   * and a null argument is stored as null.
   */
  public static void injectController(IxsaRaFragment instance,
      IxsaRaController controller) {
    instance.controller = controller;
  }
}
