/*
 * Returns the edited begin and end dates, with their user-changed flags, from the period screen.
 */
package com.zalmefen.editTaskImpl.pages.period.navigation

import com.zalmefen.navigation.results.ActivityResult

data class TaskPeriodResult(
    val beginDate: Long,
    val isBeginDateChangedByUser: Boolean,
    val endDate: Long,
    val isEndDateChangedByUser: Boolean
) : ActivityResult
