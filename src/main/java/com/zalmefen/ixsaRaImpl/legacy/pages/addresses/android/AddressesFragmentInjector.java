/*
 * Offers three static setters for an AddressesFragment, each writing one field: controller,
 * pinIconProvider (from the MapPinIconFactory) and mapFactory. No injectMembers exists, so the
 * caller must invoke each setter itself.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android;

import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesController;
import com.zalmefen.platform.map.FragmentProvider;


import formatting.MapPinIconFactory;

public final class AddressesFragmentInjector {
  public static void injectController(AddressesFragment instance, AddressesController controller) {
    instance.controller = controller;
  }

  public static void injectSecondaryController(AddressesFragment instance,
      MapPinIconFactory pinIconProvider) {
    instance.pinIconProvider = pinIconProvider;
  }

  public static void injectMapHelper(AddressesFragment instance, FragmentProvider mapFactory) {
    instance.mapFactory = mapFactory;
  }
}
