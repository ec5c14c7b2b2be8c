package app.camera

import com.zalmefen.R

/** Texts of the camera's result page. */
object CameraStrings {
    /** The picture that was taken can't be opened. */
    @JvmField val message = R.string.camera_result_not_available
    @JvmField val positiveButton = R.string.camera_result_not_available_button
}
