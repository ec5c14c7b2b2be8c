/*
 * Ranks progress indicator kinds by an integer priority, with the splash kind highest at 3.
 */
package com.zalmefen.legacy

enum class ProgressType(val priority: Int) {
    PROGRESS_TRANSPARENT(priority = 1),
    SWIPE_REFRESH_TRANSPARENT(priority = 2),
    PROGRESS_SPLASH(priority = 3)
}
