/*
 * Result with a Long date, a Boolean flag and a nullable tag.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.DialogResult

data class DatePickerDialogResult(
    val date: Long,
    val isTimeChangedByUser: Boolean,
    val tag: String?,
) : DialogResult
