/*
 * Lists the display calls the settings presenter makes: progress and content visibility, switch
 * states and visibility, and the quiet-hours start and end times as ready-formatted strings.
 */
package com.zalmefen.notificationSettingsImpl.presentation

interface NotificationSettingsView {

    fun setProgressVisible(isVisible: Boolean)
    fun setContentVisible(isVisible: Boolean)

    fun setPushChecked(isChecked: Boolean)
    fun setSoundChecked(isChecked: Boolean)
    fun setQuietHoursEnabled(isEnabled: Boolean)
    fun setQuietHoursChecked(isChecked: Boolean)
    fun setQuietHoursVisible(isVisible: Boolean)
    fun setSoundVisible(isVisible: Boolean)
    fun setVibrationChecked(isChecked: Boolean)
    fun setQuietStartTime(time: String)
    fun setQuietEndTime(time: String)

}
