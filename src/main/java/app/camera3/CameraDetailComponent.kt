package app.camera3

import com.zalmefen.cameraImpl.page.camera.android.CameraFragment
import com.zalmefen.cameraImpl.page.camera.presentation.CameraPresenterFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * The camera page's graph, made from the camera host's graph (CameraComponent.dependenciesFactory).
 */
interface CameraDetailComponent {
    val presenterFactory: CameraPresenterFactory

    fun inject(cameraFragment: CameraFragment)

    interface Factory {
        fun create(dependencies: Dependencies): CameraDetailComponent
    }

    /**
     * The page view model's job, which the page's controller runs its work in.
     */
    class Dependencies(private val job: Job) {
        fun coroutineScope(): CoroutineContext = job
    }
}
