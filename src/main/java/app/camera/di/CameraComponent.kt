/*
 * Declares the camera graph: it exposes two factories, injects the host fragment, and is built
 * from a job, a default orientation and the app component.
 */
package app.camera.di

import app.camera3.CameraDetailComponent
import app.di2.AppComponent
import camera.capture.CameraStateHolderFactory
import com.zalmefen.cameraImpl.android.CameraHostFragment
import com.zalmefen.cameraImpl.types.CameraOrientationType
import kotlinx.coroutines.Job

@Suppress("unused")
interface CameraComponent {
    val controllerFactory: CameraStateHolderFactory
    val dependenciesFactory: CameraDetailComponent.Factory

    fun inject(fragment: CameraHostFragment)

    interface Factory {
        fun create(
            dependencies: CameraDependencies,
            defaultOrientation: CameraOrientationType,
            appDependencies: AppComponent
        ): CameraComponent
    }

    /**
     * Carries the job that CameraModule uses as the camera controller's entire coroutine context.
     */
    data class CameraDependencies(
        val job: Job
    )
}
