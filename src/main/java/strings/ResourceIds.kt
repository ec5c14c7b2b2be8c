package strings

import com.zalmefen.R

/** String ids of the Compose wizard step's date range (wizard-ixsara). */
object ResourceIds {
    val tab_exact_date = R.string.wizard_ixsara_tab_exact_date
    val tab_period_date = R.string.wizard_ixsara_tab_period_date
    val label_date = R.string.wizard_ixsara_label_date
    val label_time = R.string.wizard_ixsara_label_time
    val label_end_date = R.string.wizard_ixsara_label_end_date
}
