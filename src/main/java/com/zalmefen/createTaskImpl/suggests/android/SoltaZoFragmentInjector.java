package com.zalmefen.createTaskImpl.suggests.android;

import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoController;

import ds0.a_2;
import app.resources.ResourceProvider;

public final class SoltaZoFragmentInjector implements a_2<SoltaZoFragment> {
  public static void injectController(SoltaZoFragment instance, SoltaZoController controller) {
    instance.controller = controller;
  }

  /**
   * The ResourceProvider is stored in themeProvider; this is separate from injectController, so
   * the two can run in either order.
   */
  public static void injectDependency(SoltaZoFragment instance, ResourceProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
