package com.zalmefen.utils

import com.sebbia.youdo.R

/**
 * The words that stand for a date near today.
 */
object RelativeDateStrings {
    val today: Int = R.string.date_today
    val tomorrow: Int = R.string.date_tomorrow
    val yesterday: Int = R.string.date_yesterday
}
