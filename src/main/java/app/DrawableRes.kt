package app

import com.zalmefen.R

/** Resource ids of the field views (drawable). */
object DrawableRes {
    val rounded_background: Int = R.drawable.torte_dor_rounded_background
}
