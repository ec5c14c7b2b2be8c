/*
 * Carries a task's start and end dates, with their user-changed flags, into the period screen.
 */
package com.zalmefen.editTaskImpl.pages.period.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskPeriodRequest(
    val startDate: Long,
    val isBeginDateChangedByUser: Boolean,
    val endDate: Long,
    val isEndDateChangedByUser: Boolean
) : ActivityRequest
