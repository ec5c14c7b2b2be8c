package com.zalmefen.circleCropImpl.android;

import com.zalmefen.circleCropImpl.presentation.CircleCropController;

import ds0.a_2;

public final class CircleCropFragmentInjector implements a_2<CircleCropFragment> {
  public static void injectController(CircleCropFragment instance, CircleCropController controller) {
    // Plain assignment; a later call replaces the controller.
    instance.controller = controller;
  }
}
