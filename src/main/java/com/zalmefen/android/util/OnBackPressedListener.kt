package com.zalmefen.android.util

/**
 * A screen part that may handle the back press itself; true means it was handled (by default it
 * is not).
 */
interface OnBackPressedListener {
    fun onBackPressed(): Boolean = false
}
