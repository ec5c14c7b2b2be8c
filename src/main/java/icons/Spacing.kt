/*
 * Plain drawable ids, unlike NavbarIcon's DesignIcon wrappers; roundIcon and icon share their
 * drawables with it.
 */
package icons

import com.zalmefen.R

/** Icons of the button previews. */
object Spacing {
    val smallIcon = R.drawable.design_system_small_icon
    val circleIcon = R.drawable.design_system_circle_icon
    val roundIcon = R.drawable.design_system_round_icon
    val icon = R.drawable.design_system_sample_icon
}
