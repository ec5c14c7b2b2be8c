/*
 * Holds the Dagger CameraResultComponent for the camera result screen so that it outlives
 * configuration changes. Its work is tied to a SupervisorJob that is cancelled when the ViewModel
 * is cleared.
 */
package com.zalmefen.cameraImpl.page.cameraResult.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.camera.di2.CameraResultComponent
import app.camera.di2.CameraResultModule
import app.camera.di2.DaggerCameraResultComponent
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob

internal class CameraResultViewModel : ViewModel() {

    private val scope = SupervisorJob()

    private val controller = DaggerCameraResultComponent.factory()
        .create(
            module = CameraResultModule(scope),
            appDependencies = AppComponent.get()
        )

    fun getController(): CameraResultComponent = controller

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun factory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a CameraResultViewModel, so it fits
            // only this ViewModel type.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CameraResultViewModel() as T
        }
    }
}
