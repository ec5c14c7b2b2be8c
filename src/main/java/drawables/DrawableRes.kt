package drawables

import com.zalmefen.R

/** Drawables of the map controls. */
object DrawableRes {
    val icZoomIn = R.drawable.design_system_zoom_in
    val icZoomOut = R.drawable.design_system_zoom_out
    val icMyLocation = R.drawable.design_system_my_location
}
