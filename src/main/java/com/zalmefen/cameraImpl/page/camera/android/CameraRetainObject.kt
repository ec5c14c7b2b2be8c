/*
 * Retains the per-page camera component, a child built through the main camera component's
 * cameraComponentFactory. The main component must exist first and comes in through createFactory.
 * This object adds its own parentless supervisor job, so clearing the page cancels only that job
 * and leaves the main component's job running.
 */
package com.zalmefen.cameraImpl.page.camera.android

import Cb.CameraMainComponent
import Fb.CameraComponent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.createLazy
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

@Suppress("FunctionName")
class CameraRetainObject(
    private val cameraMainComponent: CameraMainComponent
) : ViewModel() {

    // Cancelled together with this retain object in onCleared.
    private val screenJob: CompletableJob by createLazy { SupervisorJob() }

    val component: CameraComponent by createLazy {
        cameraMainComponent.cameraComponentFactory()
            .create(CameraComponent.CameraComponentBuilder(screenJob))
    }

    override fun onCleared() {
        screenJob.cancel()
    }

    companion object {

        fun createFactory(cameraMainComponent: CameraMainComponent): ViewModelProvider.Factory =
            ViewModelFactory(cameraMainComponent)

        private class ViewModelFactory(
            private val cameraMainComponent: CameraMainComponent
        ) : ViewModelProvider.Factory {

            // Each request returns a new CameraRetainObject that shares the same main component,
            // and modelType is not checked.
            override fun <T : ViewModel> create(modelType: Class<T>): T {

                @Suppress("UNCHECKED_CAST")
                return CameraRetainObject(cameraMainComponent) as T
            }
        }
    }
}
