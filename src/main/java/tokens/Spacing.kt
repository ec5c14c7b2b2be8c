package tokens

import com.zalmefen.R

/** Icons of the design-system components and previews. */
object Spacing {
    val icon = R.drawable.design_system_sample_icon
    val starIcon = R.drawable.design_system_star
    val Gear = R.drawable.design_system_gear
    val Share = R.drawable.design_system_share
    val ic_profile_garbage_24 = R.drawable.design_system_avatar_placeholder
}
