package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android;

import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinController;

import injection.MembersInjector;

public final class SyvaLinFragmentMembersInjector implements MembersInjector<SyvaLinFragment> {

  /**
   * Stores the controller on the fragment as given; a null argument is not rejected.
   */
  public static void injectController(SyvaLinFragment fragment, SyvaLinController controller) {
    fragment.controller = controller;
  }
}
