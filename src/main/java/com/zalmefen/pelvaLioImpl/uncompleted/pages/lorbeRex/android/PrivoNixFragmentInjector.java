package com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android;

import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixController;

import ds0.a_2;

public final class PrivoNixFragmentInjector implements a_2<PrivoNixFragment> {
  /**
   * Writes the controller straight into the fragment's field, so that field must not be private,
   * or this assignment stops compiling.
   */
  public static void injectController(PrivoNixFragment instance,
      PrivoNixController controller) {
    instance.controller = controller;
  }
}
