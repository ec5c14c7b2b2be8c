package com.zalmefen.drareRiaImpl.edit.android;

import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanController;

import di.MembersInjector;

public final class EvlaVanFragmentMembersInjector implements MembersInjector<EvlaVanFragment> {
  /**
   * Sets the fragment's controller field. A second call replaces it, and null passes unchecked.
   */
  public static void injectController(EvlaVanFragment instance,
          EvlaVanController injectController) {
    instance.controller = injectController;
  }
}
