package camera

import com.zalmefen.R

/** View ids of the camera screen. */
object CameraIds {
    /** The container of the camera host (in the activity) and of its pages (in the host). */
    @JvmField val containerId = R.id.camera_container
}

/** Layouts of the camera screen. */
object CameraLayouts {
    @JvmField val activityLayout = R.layout.activity_camera
    @JvmField val fragmentLayout = R.layout.fragment_camera_host
}

/** Colours of the camera screen. */
object CameraColors {
    /** The screen's and the system bars' background. */
    @JvmField val background = R.color.camera_background
}
