/*
 * Holds only a static setter that writes a CircleCropController into the fragment's controller
 * field; it keeps no provider.
 */
package com.zalmefen.circleCropImpl.android;

import com.zalmefen.circleCropImpl.presentation.CircleCropController;


public final class CircleCropFragmentInjector {
  public static void injectController(CircleCropFragment instance, CircleCropController controller) {
    instance.controller = controller;
  }
}
