/*
 * Connects the notification settings screen to its interactors, running each user event as a task
 * on the base controller. Settings load once at construction and again on every connection
 * notification. The switch and time handlers go through launchTaskAndUpdate, and only the ads
 * switch inspects its result. Taps on the from and to fields read the stored start or end time and
 * send a time picker action with localized title and button text.
 */
package com.zalmefen.notificationSettingsImpl.presentation

import com.zalmefen.app.navigation.ExternalUrlRequest
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.notificationSettingsImpl.interactors.GetNotificationSettingsTime
import com.zalmefen.notificationSettingsImpl.interactors.InitNotificationSettings
import com.zalmefen.notificationSettingsImpl.interactors.UpdateNotificationSettings
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import app.resources.ResourceProvider
import app.registration.data.StringResources
import kotlin.coroutines.CoroutineContext

class NotificationSettingsController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val resourcesManager: ResourceProvider,
    private val initNotificationSettings: InitNotificationSettings,
    private val updateNotificationSettings: UpdateNotificationSettings,
    private val getNotificationSettingsTime: GetNotificationSettingsTime,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Loads settings as soon as the controller is built, passing no update reason.
     */
    init {
        onRefresh(null)
    }

    /**
     * Reloads on every connection, first or not, because the flag is ignored.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        onRefresh(null)
    }

    fun openServerUrl() {
        navigate(ExternalUrlRequest(ServerUrlResolver.advAgreementUrl()))
    }

    /**
     * Construction and reconnects both call this with null as the reason.
     */
    fun onRefresh(updateReason: UpdateReason2?) {
        launchTaskWithProgress(updateReason) { initNotificationSettings.execute() }
    }

    fun onSpecifyTimeSwitchStateChanged(isEnabled: Boolean) {
        launchTaskAndUpdate { updateNotificationSettings.onSpecifyTimeSwitchStateChanged(isEnabled) }
    }

    fun onFromTimeSelected(hours: Int, minutes: Int) {
        launchTaskAndUpdate { updateNotificationSettings.onFromTimeChanged(hours, minutes) }
    }

    fun onToTimeSelected(hours: Int, minutes: Int) {
        launchTaskAndUpdate { updateNotificationSettings.onToTimeChanged(hours, minutes) }
    }

    fun onAdsSwitchStateChanged(isEnabled: Boolean) {
        launchTaskAndUpdate {
            // An Error result carries a network error, which is passed to handleNetworkError;
            // Success needs no further step.
            when (val result = updateNotificationSettings.onAdsSwitchStateChanged(isEnabled)) {
                is UpdateNotificationSettings.UpdateResult.Error -> {
                    handleNetworkError(result.networkError)
                }
                UpdateNotificationSettings.UpdateResult.Success -> Unit
            }
        }
    }

    fun onDndSwitchStateChanged(isEnabled: Boolean) {
        launchTaskAndUpdate { updateNotificationSettings.onDndSwitchStateChanged(isEnabled) }
    }

    /**
     * The picker opens at the stored end time, so it starts from the current value, and its button
     * text is the same string the from dialog uses.
     */
    fun onDndToClick() {
        launchTask {
            val time = getNotificationSettingsTime.getEndTime()
            sendViewAction(
                TimePickerDialogAction.ShowToTimeDialog(
                    resourcesManager.getString(StringResources.dndToTitle),
                    resourcesManager.getString(StringResources.dialogPositiveButton),
                    time.hours,
                    time.minutes,
                )
            )
        }
    }

    /**
     * Mirrors onDndToClick, but uses the start time and the from title.
     */
    fun onDndFromClick() {
        launchTask {
            val time = getNotificationSettingsTime.getStartTime()
            sendViewAction(
                TimePickerDialogAction.ShowFromTimeDialog(
                    resourcesManager.getString(StringResources.dndFromTitle),
                    resourcesManager.getString(StringResources.dialogPositiveButton),
                    time.hours,
                    time.minutes,
                )
            )
        }
    }
}
