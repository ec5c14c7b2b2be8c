/*
 * Writes the supplied RegionController into the fragment's controller field; the caller provides
 * the controller.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.android;

import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionController;


public final class RegionFragmentMembersInjector {

  public static void injectController(RegionFragment fragment, RegionController controller) {
    fragment.controller = controller;
  }
}
