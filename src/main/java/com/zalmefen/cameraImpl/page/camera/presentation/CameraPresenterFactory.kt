/*
 * Builds a CameraResultPresenter bound to the given CameraFragment host.
 */
package com.zalmefen.cameraImpl.page.camera.presentation

import com.zalmefen.cameraImpl.page.camera.android.CameraFragment

interface CameraPresenterFactory {
    fun createPresenter(host: CameraFragment): CameraResultPresenter
}
