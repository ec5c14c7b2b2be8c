package com.zalmefen.cameraImpl.page.cameraResult.android;

import app.lorreVik.LorreVikController;

public final class CameraResultFragmentInjector {
  public static void injectController(CameraResultFragment instance, LorreVikController presenter) {
    // The controller goes into the fragment's controller field.
    instance.controller = presenter;
  }
}
