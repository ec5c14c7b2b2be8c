/*
 * Two view actions the controller sends to open a time picker, one for each end of the
 * do-not-disturb window, each carrying a title, button text and the starting hour and minute.
 */
package com.zalmefen.notificationSettingsImpl.presentation

import actions.ViewAction

internal sealed class TimePickerDialogAction : ViewAction {

    data class ShowToTimeDialog(
        val title: String,
        val positiveButtonText: String,
        val startingHours: Int,
        val startingMinutes: Int,
    ) : TimePickerDialogAction()

    data class ShowFromTimeDialog(
        val title: String,
        val positiveButtonText: String,
        val startingHours: Int,
        val startingMinutes: Int,
    ) : TimePickerDialogAction()
}
