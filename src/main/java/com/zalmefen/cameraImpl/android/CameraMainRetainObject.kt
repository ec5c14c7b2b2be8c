/*
 * Holds the camera flow's main dependency component in a ViewModel so that it survives
 * configuration changes. The component is built on first read from three inputs: the orientation
 * passed to createFactory, a supervisor job and the app dispatcher provider. The job is handed to
 * the component builder, which ties the component's lifetime to this object until onCleared
 * cancels it.
 */
package com.zalmefen.cameraImpl.android

import Cb.CameraMainComponent
import Cb.CameraMainComponentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.cameraImpl.types.CameraOrientationType
import com.zalmefen.utils.createLazy
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import ue.AppDispatchers

@Suppress("FunctionName")
class CameraMainRetainObject(
    private val orientation: CameraOrientationType,
) : ViewModel() {

    // Cancelled together with this retain object in onCleared.
    private val screenJob: CompletableJob by createLazy { SupervisorJob() }

    val component: CameraMainComponent by createLazy {
        CameraMainComponentFactory.factory().create(
            builder = CameraMainComponent.CameraMainComponentBuilder(screenJob),
            orientation = orientation,
            dp = AppDispatchers.DispatcherProvider.get()
        )
    }

    /**
     * Runs when the owning ViewModel store is cleared for good, not on a rotation.
     */
    override fun onCleared() {
        screenJob.cancel()
    }

    companion object {

        fun createFactory(orientation: CameraOrientationType): ViewModelProvider.Factory =
            ViewModelFactory(orientation)

        private class ViewModelFactory(
            private val orientation: CameraOrientationType
        ) : ViewModelProvider.Factory {

            // modelType is ignored, so the unchecked cast only holds when this factory is asked
            // for CameraMainRetainObject.
            override fun <T : ViewModel> create(modelType: Class<T>): T {

                @Suppress("UNCHECKED_CAST")
                return CameraMainRetainObject(orientation) as T
            }
        }
    }
}
