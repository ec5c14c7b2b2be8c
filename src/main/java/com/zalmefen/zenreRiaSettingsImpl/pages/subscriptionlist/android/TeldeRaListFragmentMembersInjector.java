/*
 * Writes the supplied TeldeRaListController into the fragment's controller field; there is no
 * provider, so the caller supplies it.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.android;

import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.TeldeRaListController;


public final class TeldeRaListFragmentMembersInjector {

  public static void injectController(TeldeRaListFragment fragment, TeldeRaListController controller) {
    fragment.controller = controller;
  }
}
