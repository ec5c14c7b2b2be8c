package com.zalmefen.zenreRiaSettingsImpl.pages.region.android;

import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionController;

import injection.MembersInjector;

public final class RegionFragmentMembersInjector implements MembersInjector<RegionFragment> {

  /**
   * Plain field assignment; the fragment's controller field must be package-visible.
   */
  public static void injectController(RegionFragment fragment, RegionController controller) {
    fragment.controller = controller;
  }
}
