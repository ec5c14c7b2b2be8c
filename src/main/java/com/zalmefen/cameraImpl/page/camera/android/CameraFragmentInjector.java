/*
 * Single static setter that assigns a CameraController to a CameraFragment's controller field.
 */
package com.zalmefen.cameraImpl.page.camera.android;

import com.zalmefen.cameraImpl.page.camera.presentation.CameraController;


public final class CameraFragmentInjector {
  public static void injectController(CameraFragment instance, CameraController controller) {
    instance.controller = controller;
  }
}
