package com.zalmefen.ixsaRaImpl.pages.addresses.android;

import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesController;
import com.zalmefen.platform.map.FragmentProvider;

import formatting.MapPinIconFactory;

/**
 * Fills the address page's injected fields, in the form of the legacy page's injector (the
 * controller field is protected, as its base class declares it).
 */
public final class AddressesFragmentInjector {
  public static void injectController(AddressesFragment instance, AddressesController controller) {
    instance.controller = controller;
  }

  public static void injectMapIconFactory(AddressesFragment instance, MapPinIconFactory mapIconFactory) {
    instance.mapIconFactory = mapIconFactory;
  }

  public static void injectMapFragmentFactory(AddressesFragment instance, FragmentProvider mapFragmentFactory) {
    instance.mapFragmentFactory = mapFragmentFactory;
  }
}
