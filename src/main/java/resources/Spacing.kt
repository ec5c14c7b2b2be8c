package resources

import com.zalmefen.R

/** Drawables of the help balloons. */
object Spacing {
    val balloonBackground = R.drawable.design_system_balloon_background
}
