package com.zalmefen.myTasksImpl.pages.customer.android;

import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaController;

import ds0.a_2;

public final class GardeTiaFragmentMembersInjector implements a_2<GardeTiaFragment> {
  /**
   * Assigns the field directly, so it must stay package-visible. Any earlier value is overwritten.
   */
  public static void injectController(GardeTiaFragment instance,
      GardeTiaController controller) {
    instance.controller = controller;
  }
}
