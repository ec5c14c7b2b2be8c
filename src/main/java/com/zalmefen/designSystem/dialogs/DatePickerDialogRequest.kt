/*
 * Request giving a dialog a label and a starting date as a Long.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.DialogRequest

data class DatePickerDialogRequest(
    val label: String,
    val initDate: Long,
) : DialogRequest
