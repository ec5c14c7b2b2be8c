package app

import com.sebbia.youdo.R

/**
 * The colours of the app's field views.
 */
object ColorRes {
    val chevron_stroke: Int = R.color.chevron_stroke
    val label_text: Int = R.color.torte_dor_label_text
}
