/*
 * Holds the per-screen dependency graph for the camera page so it survives fragment recreation. On
 * first access it builds a presenter component from the host's CameraComponent and hands it a
 * SupervisorJob scope. That job is cancelled when the view model is cleared, which ends work
 * started in that scope.
 */
package com.zalmefen.cameraImpl.page.camera.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import app.camera3.CameraDetailComponent
import app.camera.di.CameraComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class CameraViewModel(
    private val cameraMainComponent: CameraComponent
) : ViewModel() {

    companion object {
        fun create(cameraMainComponent: CameraComponent): ViewModelProvider.Factory = CameraViewModelFactory(cameraMainComponent)
    }

    /**
     * Lazy, so the job exists only once something reads it: building presenterComponent or running
     * onCleared.
     */
    private val scope by lazyNone { createScope() }
    val presenterComponent by lazyNone { createPresenterComponent() }

    private fun createScope(): CompletableJob = SupervisorJob()
    private fun createPresenterComponent(): CameraDetailComponent {
        return cameraMainComponent
            .dependenciesFactory
            .create(CameraDetailComponent.Dependencies(scope))
    }

    override fun onCleared() {
        // If presenterComponent was never built, this creates a fresh job only to cancel it.
        scope.cancel()
    }

    private class CameraViewModelFactory(
        private val cameraMainComponent: CameraComponent
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a CameraViewModel, so the cast holds only when
         * that class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CameraViewModel(cameraMainComponent) as T
    }
}
