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
     * Closes with the stored period only if it passes isValidRange. Otherwise the screen stays
     * open and shows an error.
     */
    fun onOkClick() {
        launchJob {
            getTaskPeriod.execute().apply {
                if (isValidRange(startDate, endDate)) {
                    finishWithResult(
                        TaskPeriodResult(
                            beginDate = startDate,
                            isBeginDateChangedByUser = isStartDateChangedByUser,
                            endDate = endDate,
                            isEndDateChangedByUser = isEndDateChangedByUser
                        )
                    )
                } else {
                    showError(
                        resourcesManager.getString(StringResources.invalidPeriodError)
                    )
                }
            }
        }
    }

    /**
     * The picker opens on the stored start, or one hour ahead if it is unset. The chosen value
     * comes back through onRequestResult.
     */
    fun onStartDateChoose() {
        launchJob {
            val data = getTaskPeriod.execute()
            val payload = DatePickerDialogRequest(
                title = resourcesManager.getString(StringResources.startDateTitle),
                currentTimeStampMillis = withDefaultDate(data.startDate)
            )
            navigateForResult(payload, REQUEST_START_DATE_CALENDAR)
        }
    }

    fun onEndDateChoose() {
        launchJob {
            val data = getTaskPeriod.execute()
            val payload = DatePickerDialogRequest(
                title = resourcesManager.getString(StringResources.endDateTitle),
                currentTimeStampMillis = withDefaultDate(data.endDate)
            )
            navigateForResult(payload, REQUEST_END_DATE_CALENDAR)
        }
    }

    /**
     * Clearing stores 0, the unset marker. It passes true as the third argument, while picked
     * dates pass false.
     */
    fun onStartDateClear() {
        launchCoroutine {
            updateTaskPeriod.updateStartDate(0, false, true)
        }
    }

    fun onEndDateClear() {
        launchCoroutine {
            updateTaskPeriod.updateEndDate(0, false, true)
        }
    }

    // An unset date (0) never makes the range invalid.
    private fun isValidRange(startDate: Long, endDate: Long) = if (startDate != 0L && endDate != 0L) {
        // Equal dates are accepted. For example, a start and end of 1000 form a valid range.
        startDate <= endDate
    } else {
        true
    }

    // An unset date falls back to one hour from now.
    private fun withDefaultDate(time: Long) = if (time == 0L) {
        // Example: if now is 1_000_000, the result is 1_000_000 + 3_600_000 = 4_600_000.
        System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
    } else {
        time
    }

    /**
     * Initialization runs only on the first connection. Later reconnects just redraw, so the
     * edited period is not re-initialized.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchCoroutine { initTaskPeriod.execute() }
        } else refreshView()
    }

    /**
     * Results with any other code, or of another type, are ignored.
     */
    override fun onRequestResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
        if (requestCode == REQUEST_START_DATE_CALENDAR && result is DatePickerDialogResult) {
            launchCoroutine { updateTaskPeriod.updateStartDate(result.date, result.isTimeChangedByUser, false) }
        } else if (requestCode == REQUEST_END_DATE_CALENDAR && result is DatePickerDialogResult) {
            launchCoroutine { updateTaskPeriod.updateEndDate(result.date, result.isTimeChangedByUser, false) }
        }
    }

    companion object {
        /**
         * These codes must stay distinct, because onRequestResult routes picker results by them.
         */
        private const val REQUEST_START_DATE_CALENDAR = 0
        private const val REQUEST_END_DATE_CALENDAR = 1
    }
}
