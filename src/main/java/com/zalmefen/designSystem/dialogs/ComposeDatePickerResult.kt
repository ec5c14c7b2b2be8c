/*
 * Activity result returning the picked date as a Long, the time-changed flag and an optional tag
 * that defaults to null.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.ActivityResult

data class ComposeDatePickerResult(
    val date: Long,
    val isTimeChangedByUser: Boolean,
    val tag: String? = null
) : ActivityResult {

    override fun toString() = "ComposeDatePickerResult(date=$date, isTimeChangedByUser=$isTimeChangedByUser, tag=$tag)"
}
