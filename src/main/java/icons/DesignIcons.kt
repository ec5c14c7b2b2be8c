package icons

import com.zalmefen.R

/** Icons of the selector, text-field and message previews. */
object DesignIcons {
    val Default = R.drawable.design_system_sample_icon
    val cellIcon = R.drawable.design_system_cell_leading_icon
    val seekBarIcon = R.drawable.design_system_seek_bar_icon
    val refresh = R.drawable.design_system_refresh
    // the Compose wizard step's date cells (wizard-ixsara)
    val icon_calendar = R.drawable.wizard_ixsara_icon_calendar
    val icon_calendar_range = R.drawable.wizard_ixsara_icon_calendar_range
    val icon_clear = R.drawable.wizard_ixsara_icon_clear
    val icon_arrow = R.drawable.wizard_ixsara_icon_arrow
}
