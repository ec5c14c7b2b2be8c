/*
 * Retained holder for the camera's dependency component. The factory passes the orientation into
 * the constructor. On the first getPresenter call the component is built from a SupervisorJob, the
 * orientation and the app component. The job is cancelled in onCleared, so its lifetime ends with
 * the view model's.
 */
package com.zalmefen.cameraImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.cameraImpl.types.CameraOrientationType
import com.zalmefen.utils.lazyNone
import app.di2.AppComponent
import app.camera.di.CameraComponent
import app.camera.di.CameraComponent2
import kotlinx.coroutines.SupervisorJob

internal class CameraViewModel(private val orientation: CameraOrientationType) : ViewModel() {

    companion object CameraViewModelFactory {

        fun createFactory(orientation: CameraOrientationType): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Returns a CameraViewModel whatever modelClass is requested.
                    return CameraViewModel(orientation) as T
                }
            }
        }
    }

    /**
     * Created lazily, on first access, when the component is built or when onCleared cancels it.
     */
    private val scope by lazyNone { createScope() }

    private val component by lazyNone { createPresenter() }

    private fun createPresenter(): CameraComponent {
        return CameraComponent2.factory().create(
            CameraComponent.CameraDependencies(scope),
            orientation,
            AppComponent.get()
        )
    }

    private fun createScope() = SupervisorJob()

    fun getPresenter(): CameraComponent {
        return component
    }

    override fun onCleared() {
        scope.cancel()
    }
}
