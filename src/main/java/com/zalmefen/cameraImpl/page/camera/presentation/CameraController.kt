/*
 * Handles user actions on the camera screen, running each one through launchTask from
 * BaseController2. Capture writes a photo to a temporary file and passes a content URI for it to
 * the CameraOutputListener. Switch delegates to SwitchCameraOrientation, and the first view
 * connection initializes the camera.
 */
package com.zalmefen.cameraImpl.page.camera.presentation

import android.content.Context
import androidx.core.content.FileProvider
import com.zalmefen.cameraImpl.page.camera.interactors.InitCamera
import com.zalmefen.cameraImpl.page.camera.interactors.SwitchCameraOrientation
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import io.fotoapparat.Fotoapparat
import kotlin.coroutines.CoroutineContext
import camera.capture.CameraOutputListener
import tempcamera.TempCameraFiles

class CameraController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val context: Context,
    private val initCamera: InitCamera,
    private val switchCameraOrientation: SwitchCameraOrientation,
    private val cameraRouter: CameraOutputListener,
) : BaseController2(
    defaultCoroutineContext, updater, baseControllerDependencies
) {

    fun onSaveClick(fotoapparat: Fotoapparat) {
        launchTask {
            val file = TempCameraFiles.createTempFile(context)

            val photoResult = fotoapparat.takePicture().saveToFile(file)

            // The callback runs once saving finishes; getUriForFile needs the authority to match a
            // FileProvider that exposes the temp file's directory.
            photoResult.whenAvailable {
                val uri = FileProvider.getUriForFile(context, "com.zalmefen.provider", file)
                cameraRouter.onOutputUri(uri)
            }
        }
    }

    fun onSwitchCameraClick() {
        launchTask {
            // The Empty or Success result is discarded here.
            switchCameraOrientation.execute()
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // The camera is initialized only on the first connection, while updateUi runs on every
        // connection.
        if (isFirstConnection) {
            launchTask {
                initCamera.execute()
            }
        }

        updateUi()
    }
}
