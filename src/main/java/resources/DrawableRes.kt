/*
 * Holds the design-system drawable ids as plain Kotlin vals, which Java reads through getters on
 * INSTANCE.
 */
package resources

import com.zalmefen.R

/** Drawables of the design-system fields, badges and map controls. */
object DrawableRes {
    val passwordHidden = R.drawable.design_system_password_hidden
    val passwordShown = R.drawable.design_system_password_shown
    val clear = R.drawable.design_system_clear
    val disclosure = R.drawable.design_system_disclosure
    /**
     * defaultDisclosure and disclosure name the same drawable, so both return one id.
     */
    val defaultDisclosure = R.drawable.design_system_disclosure
    val placeholder = R.drawable.design_system_image_placeholder
    val zoomIn = R.drawable.design_system_zoom_in
    val zoomOut = R.drawable.design_system_zoom_out
    val myLocation = R.drawable.design_system_my_location
}
