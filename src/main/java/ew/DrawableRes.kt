package ew

import com.zalmefen.R

/** Drawables of the text fields. */
object DrawableRes {
    val icLock = R.drawable.design_system_lock
    val ic_lock = R.drawable.design_system_lock
    val ic_clear = R.drawable.design_system_clear
}
