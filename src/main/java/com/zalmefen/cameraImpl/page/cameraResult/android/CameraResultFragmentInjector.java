package com.zalmefen.cameraImpl.page.cameraResult.android;

import app.lorreVik.LorreVikController;
import injection.MembersInjector;

public final class CameraResultFragmentInjector implements MembersInjector<CameraResultFragment> {
  public static void injectController(CameraResultFragment instance, LorreVikController presenter) {
    // The controller goes into the fragment's presenter field.
    instance.presenter = presenter;
  }
}
