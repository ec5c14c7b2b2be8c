/*
 * Drives a screen for editing a task's start and end dates. On the first view connection it sets
 * up the period through InitTaskPeriod. After that, GetTaskPeriod reads the current values and
 * UpdateTaskPeriod writes them. Each date choice opens a date picker tagged with a request code,
 * and the picked value returns through onNavigationResult. OK either finishes with a
 * TaskPeriodResult or shows an error, and every action runs inside launchTaskAndUpdate.
 */
package com.zalmefen.editTaskImpl.pages.period.presentation

import app.registration4.StringResources
import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.DatePickerDialogRequest
import com.zalmefen.designSystem.dialogs.DatePickerDialogResult
import com.zalmefen.editTaskImpl.pages.period.interactors.GetTaskPeriod
import com.zalmefen.editTaskImpl.pages.period.interactors.InitTaskPeriod
import com.zalmefen.editTaskImpl.pages.period.interactors.UpdateTaskPeriod
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class TaskPeriodController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val initTaskPeriod: InitTaskPeriod,
    private val getTaskPeriod: GetTaskPeriod,
    private val updateTaskPeriod: UpdateTaskPeriod
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * Reads the current period and finishes only when the range is valid. For example, start 10
     * and end 5 shows the invalid-period error and leaves the screen open.
     */
    fun onOkClick() {
        launchTaskAndUpdate {
            getTaskPeriod.execute().apply {
                if (isValidRange(startDate, endDate)) {
                    // The stored start flag is passed to the result under the begin-date name.
                    finishActivityWithSuccess(
                        TaskPeriodResult(
                            beginDate = startDate,
                            isBeginDateChangedByUser = isStartDateChangedByUser,
                            endDate = endDate,
                            isEndDateChangedByUser = isEndDateChangedByUser
                        )
                    )
                } else {
                    showErrorMessage(
                        resourcesManager.getString(StringResources.invalidPeriodError)
                    )
                }
            }
        }
    }

    /**
     * The picker opens on the stored start, or one hour ahead if it is unset. The chosen value
     * comes back through onNavigationResult.
     */
    fun onStartDateChoose() {
        launchTaskAndUpdate {
            val data = getTaskPeriod.execute()
            val payload = DatePickerDialogRequest(
                label = resourcesManager.getString(StringResources.startDateTitle),
                initDate = withDefaultDate(data.startDate)
            )
            navigateTo(payload, REQUEST_START_DATE_CALENDAR)
        }
    }

    /**
     * Works like onStartDateChoose for the end date: the picker opens on the stored end, or one
     * hour ahead if it is unset, under its own request code.
     */
    fun onEndDateChoose() {
        launchTaskAndUpdate {
            val data = getTaskPeriod.execute()
            val payload = DatePickerDialogRequest(
                label = resourcesManager.getString(StringResources.endDateTitle),
                initDate = withDefaultDate(data.endDate)
            )
            navigateTo(payload, REQUEST_END_DATE_CALENDAR)
        }
    }

    /**
     * Clears the start by storing 0, the unset value that isValidRange and withDefaultDate treat
     * as missing. The third argument is true here and false for picker results.
     */
    fun onStartDateClear() {
        launchTaskAndUpdate {
            updateTaskPeriod.updateStartDate(0, false, true)
        }
    }

    /**
     * Same as onStartDateClear but for the end date, which is stored as 0.
     */
    fun onEndDateClear() {
        launchTaskAndUpdate {
            updateTaskPeriod.updateEndDate(0, false, true)
        }
    }

    // An unset date (0) never makes the range invalid.
    private fun isValidRange(startDate: Long, endDate: Long) = if (startDate != 0L && endDate != 0L) {
        // Equal dates pass, so a zero-length period is accepted.
        startDate <= endDate
    } else {
        true
    }

    // An unset date falls back to one hour from now.
    private fun withDefaultDate(time: Long) = if (time == 0L) {
        // With the clock at 1,000,000 ms this yields 1,000,000 + 3,600,000 = 4,600,000.
        System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
    } else {
        time
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Only the first connection runs InitTaskPeriod; a reconnect just redraws through
        // updateUi.
        if (isFirstConnection) {
            launchTaskAndUpdate { initTaskPeriod.execute() }
        } else updateUi()
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        val result = requestResult
        // A result is applied only when the code matches and the result is a
        // DatePickerDialogResult. Any other code, or a null or different result, is ignored.
        if (requestCode == REQUEST_START_DATE_CALENDAR && result is DatePickerDialogResult) {
            launchTaskAndUpdate { updateTaskPeriod.updateStartDate(result.date, result.isTimeChangedByUser, false) }
        } else if (requestCode == REQUEST_END_DATE_CALENDAR && result is DatePickerDialogResult) {
            launchTaskAndUpdate { updateTaskPeriod.updateEndDate(result.date, result.isTimeChangedByUser, false) }
        }
    }

    companion object {
        /**
         * These codes must stay distinct, because onNavigationResult routes picker results by them.
         */
        private const val REQUEST_START_DATE_CALENDAR = 0
        private const val REQUEST_END_DATE_CALENDAR = 1
    }
}
