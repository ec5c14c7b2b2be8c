package resources

import com.zalmefen.R

/** The documents country list's check mark of the chosen country. */
object DrawableResources {
    @JvmField val checkIcon = R.drawable.design_system_ic_check_24
}
