package com.zalmefen.android.util

/**
 * A screen part that may take the back press first; true when it did.
 */
interface OnBackPressedListener {
    fun handleOnBackPressed(): Boolean
}
