package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.DialogResult

/**
 * The values (DoubleDrumPickerDialogRequest.Adapter.getLongValue) focused on the two drums when
 * the dialog was confirmed.
 */
data class DoubleDrumPickerDialogResult(
    val firstValue: Long,
    val secondValue: Long,
) : DialogResult
