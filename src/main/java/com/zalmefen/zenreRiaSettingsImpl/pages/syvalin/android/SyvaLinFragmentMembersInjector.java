/*
 * Assigns the given SyvaLinController to the fragment's controller field; the caller must already
 * have the controller.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android;

import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinController;


public final class SyvaLinFragmentMembersInjector {

  public static void injectController(SyvaLinFragment fragment, SyvaLinController controller) {
    fragment.controller = controller;
  }
}
