/*
 * Provides the camera controller, a listener view of that same controller, and the state-holder
 * factory, all built around a UnitReducer.
 */
package app.camera.di

import camera.capture.CameraController2
import camera.capture.CameraOutputListener
import camera.capture.CameraStateHolder
import camera.capture.CameraStateHolderFactory
import com.zalmefen.cameraImpl.android.CameraHostFragment
import com.zalmefen.presentation.controller.BaseControllerDependencies
import updater.UnitReducer

object CameraModule {
    /**
     * The dependencies' job alone forms the coroutine context, with no dispatcher added, and the
     * reducer is passed in as the updater.
     */
    @JvmStatic
    fun provideCameraController(
        baseControllerDependencies: BaseControllerDependencies,
        dependencies: CameraComponent.CameraDependencies,
        cameraMainReducer: UnitReducer
    ): CameraController2 =
        CameraController2(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = dependencies.job,
            updater = cameraMainReducer
        )

    @JvmStatic
    fun provideControllerFactory(
        reducer: UnitReducer
    ): CameraStateHolderFactory =
        object : CameraStateHolderFactory {
            // Each call makes a new holder tied to the fragment's lifecycle; all holders from one
            // factory share the reducer captured above.
            override fun create(fragment: CameraHostFragment): CameraStateHolder =
                CameraStateHolder(
                    reducer = reducer,
                    lifecycleOwner = fragment
                )
        }

    /**
     * Returns the given controller itself under the CameraOutputListener type, so no second
     * controller is created.
     */
    @JvmStatic
    fun provideCameraControllerInterface(
        cameraMainController: CameraController2
    ): CameraOutputListener =
        cameraMainController

    @JvmStatic
    fun provideCameraMainReducer(): UnitReducer =
        UnitReducer()
}
