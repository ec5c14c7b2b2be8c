package icons

import com.zalmefen.R

/** Icons of the selector, text-field and message previews. */
object DesignIcons {
    val Default = R.drawable.design_system_sample_icon
    val cellIcon = R.drawable.design_system_cell_leading_icon
    val seekBarIcon = R.drawable.design_system_seek_bar_icon
    val refresh = R.drawable.design_system_refresh
}
