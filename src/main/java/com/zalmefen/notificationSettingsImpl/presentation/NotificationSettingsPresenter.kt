/*
 * Draws notification settings state into a NotificationSettingsView by observing a
 * NotificationSettingsReducer through the ReducerObserver base class. onFirstResult sets the
 * switches and times only for a Success state. onStateUpdated picks between the progress indicator
 * and the content from the progress flag and the update reason.
 */
package com.zalmefen.notificationSettingsImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.notificationSettingsImpl.interactors.NotificationSettingsReducer
import com.zalmefen.presentation.updater.UpdateReason
import presentation.observer.ReducerObserver

class NotificationSettingsPresenter(
    reducer: NotificationSettingsReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: NotificationSettingsView,
) : ReducerObserver<NotificationSettingsReducer.State>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner,
) {
    /**
     * Any state other than Success leaves the view untouched, whatever isFirstUpdate is.
     */
    override fun onFirstResult(
        result: NotificationSettingsReducer.State,
        isFirstUpdate: Boolean,
    ) {
        when (result) {
            is NotificationSettingsReducer.State.Success -> renderState(result)
            else -> Unit
        }
    }

    override fun onStateUpdated(
        isProgress: Boolean,
        updateReason: UpdateReason
    ) {
        // Example: progress with reason Refresh hides progress and shows content. Progress for any
        // other reason shows progress and hides content. No progress hides both.
        val isManualRefresh = isProgress && updateReason == UpdateReason2.Refresh
        view.setProgressVisible(isVisible = isProgress && !isManualRefresh)
        view.setContentVisible(isVisible = isManualRefresh)
    }

    private fun renderState(result: NotificationSettingsReducer.State.Success) = with(result) {
        view.let {
            it.setPushChecked(isChecked = isDndEnabled)
            it.setSoundChecked(isChecked = isAdsEnabled)
            it.setQuietHoursEnabled(isEnabled = !hasError)
            it.setQuietHoursChecked(isChecked = hasError)
            it.setSoundVisible(isVisible = isDndEnabled)
            it.setVibrationChecked(isChecked = isDndTimeRangeSpecified)
            it.setQuietHoursVisible(isVisible = isDndEnabled && isDndTimeRangeSpecified)
            // Each part is zero-padded to two digits, so hours 7 and minutes 5 become "07:05".
            it.setQuietStartTime(
                time = "%02d:%02d".format(
                    startTime.hours,
                    startTime.minutes
                )
            )
            it.setQuietEndTime(time = "%02d:%02d".format(endTime.hours, endTime.minutes))
        }
    }

}
