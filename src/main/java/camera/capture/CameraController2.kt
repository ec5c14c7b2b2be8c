/*
 * Controller that receives camera output URIs as a CameraOutputListener and turns each one into a
 * ShowCameraResult action sent through the base controller. Its constructor only forwards the
 * coroutine context, updater and dependencies to BaseController2.
 */
package camera.capture

import android.net.Uri
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class CameraController2(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater
): BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
), CameraOutputListener {

    override fun onOutputUri(outputUri: Uri) {
        sendAction(CameraResult2.ShowCameraResult(outputUri))
    }
}
