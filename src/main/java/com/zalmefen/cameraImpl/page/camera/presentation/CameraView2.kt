/*
 * Receives the camera orientation that CameraResultPresenter wants displayed.
 */
package com.zalmefen.cameraImpl.page.camera.presentation

import com.zalmefen.cameraImpl.types.CameraOrientationType

interface CameraView2 {
    fun showOrientation(orientation: CameraOrientationType)
}
