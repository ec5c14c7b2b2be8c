package com.zalmefen.android.util

/** A screen that shows a loader while its work runs (written from its implementors' members). */
interface ProgressView {
    fun setProgressShown(isVisible: Boolean)
}
