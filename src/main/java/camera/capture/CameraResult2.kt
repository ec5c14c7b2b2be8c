/*
 * View actions for the camera; ShowCameraResult carries the output URI.
 */
package camera.capture

import actions.ViewAction
import android.net.Uri

sealed class CameraResult2 : ViewAction {

    data class ShowCameraResult(
        val uri: Uri
    ) : CameraResult2()
}
