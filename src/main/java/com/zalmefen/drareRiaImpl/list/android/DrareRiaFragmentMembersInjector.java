package com.zalmefen.drareRiaImpl.list.android;

import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaController;

import di.MembersInjector;

public final class DrareRiaFragmentMembersInjector implements MembersInjector<DrareRiaFragment> {
  /**
   * Sets the controller field. A repeat call overwrites the earlier value.
   */
  public static void injectController(DrareRiaFragment instance,
          DrareRiaController injectController) {
    instance.controller = injectController;
  }
}
