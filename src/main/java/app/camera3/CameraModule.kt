/*
 * Wires the camera screen together by hand. A repository wraps the repository delegate, and the
 * reducer, the initializer and the orientation switcher each take that repository along with a
 * data locker. The controller combines those interactors with a coroutine scope taken from the
 * component dependencies. The presenter factory binds new presenters to the given reducer. The
 * repository has to be created first, because the reducer and both interactors take it as a
 * parameter.
 */
package app.camera3

import android.content.Context
import app.camera4.CameraRepository
import app.camera2.CameraRepository as CameraRepositoryImpl
import camera.capture.CameraOutputListener
import com.zalmefen.cameraImpl.page.camera.android.CameraFragment
import com.zalmefen.cameraImpl.page.camera.interactors.CameraReducer
import com.zalmefen.cameraImpl.page.camera.interactors.InitCamera
import com.zalmefen.cameraImpl.page.camera.interactors.SwitchCameraOrientation
import com.zalmefen.cameraImpl.page.camera.presentation.CameraController
import com.zalmefen.cameraImpl.page.camera.presentation.CameraPresenterFactory
import com.zalmefen.cameraImpl.page.camera.presentation.CameraResultPresenter
import com.zalmefen.cameraImpl.types.CameraOrientationType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.presentation.controller.BaseControllerDependencies

object CameraModule {

    @JvmStatic
    fun createCameraController(
        reducer: CameraReducer,
        context: Context,
        dependencies: CameraDetailComponent.Dependencies,
        initCamera: InitCamera,
        switchCameraOrientation: SwitchCameraOrientation,
        cameraRouter: CameraOutputListener,
        baseControllerDependencies: BaseControllerDependencies,
    ): CameraController {
        // The controller gets its coroutine scope from the component dependencies rather than
        // creating one here.
        return CameraController(
            baseControllerDependencies,
            dependencies.coroutineScope(),
            reducer,
            context,
            initCamera,
            switchCameraOrientation,
            cameraRouter,
        )
    }

    @JvmStatic
    fun createCameraReducer(
        dataLocker: DataLocker,
        cameraRepository: CameraRepository,
    ): CameraReducer {
        return CameraReducer(dataLocker, cameraRepository)
    }

    @JvmStatic
    fun createCameraRepository(repositoryDelegate: RepositoryDelegate): CameraRepository {
        // The camera2 class, imported under an alias, is returned as the camera4 repository
        // interface.
        return CameraRepositoryImpl(repositoryDelegate)
    }

    @JvmStatic
    fun createInitCamera(
        dataLocker: DataLocker,
        cameraRepository: CameraRepository,
        defaultCameraOrientationType: CameraOrientationType,
    ): InitCamera {
        return InitCamera(
            dataLocker,
            cameraRepository,
            defaultCameraOrientationType,
        )
    }

    @JvmStatic
    fun createCameraPresenterFactory(
        reducer: CameraReducer,
    ): CameraPresenterFactory {
        // Each createPresenter call builds a new presenter, and every one shares the reducer
        // captured here.
        return object : CameraPresenterFactory {
            override fun createPresenter(host: CameraFragment): CameraResultPresenter {
                // The fragment fills two separate presenter constructor parameters.
                return CameraResultPresenter(
                    reducer,
                    host,
                    host,
                )
            }
        }
    }

    @JvmStatic
    fun createSwitchCameraOrientation(
        dataLocker: DataLocker,
        cameraRepository: CameraRepository,
    ): SwitchCameraOrientation {
        return SwitchCameraOrientation(
            dataLocker,
            cameraRepository,
        )
    }
}
