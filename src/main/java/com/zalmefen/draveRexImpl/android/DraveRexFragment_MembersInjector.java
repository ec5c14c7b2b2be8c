/*
 * Assigns the given controller straight to the fragment's controller field; each call replaces any
 * earlier value, null included.
 */
package com.zalmefen.draveRexImpl.android;

import com.zalmefen.draveRexImpl.presentation.DraveRexController;

import injection.MembersInjector;

public final class DraveRexFragment_MembersInjector implements MembersInjector<DraveRexFragment> {
  public static void injectController(DraveRexFragment instance,
      DraveRexController controller) {
    instance.controller = controller;
  }
}
