/*
 * Wraps navbar drawables in DesignIcon; Icon uses the design system's sample drawable.
 */
package icons

import com.zalmefen.R

/** Navigation icons of the Navbar. */
object NavbarIcon {
    val Back = DesignIcon(R.drawable.design_system_nav_back)
    val Round = DesignIcon(R.drawable.design_system_round_icon)
    val Icon = DesignIcon(R.drawable.design_system_sample_icon)
}
