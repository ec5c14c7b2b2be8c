/*
 * Activity request for a date picker. It carries the initial date as a Long, whether the user
 * changed the time, which defaults to false, and an optional label.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.ActivityRequest

data class ComposeDatePickerDialogRequest(
    val initDate: Long,
    val isTimeChangedByUser: Boolean = false,
    val label: String?
) : ActivityRequest {

    override fun toString() = "ComposeDatePickerDialogRequest(initDate=$initDate, isTimeChangedByUser=$isTimeChangedByUser, label=$label)"
}
