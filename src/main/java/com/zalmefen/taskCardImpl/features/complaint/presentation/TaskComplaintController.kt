package com.zalmefen.taskCardImpl.features.complaint.presentation

import analytics.core.EventHandler
import com.zalmefen.network.interactors.complaints.CreateComplaint
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCardImpl.features.complaint.interactors.GetComplaintReasonInfo
import com.zalmefen.taskCardImpl.features.complaint.interactors.InitTaskComplaint
import com.zalmefen.taskCardImpl.features.complaint.interactors.LoadTaskComplaintReasons
import com.zalmefen.taskCardImpl.features.complaint.interactors.UpdateReason
import com.zalmefen.types.ObjectType
import app.analytics.events.ComplainTaskEvent
import kotlin.coroutines.CoroutineContext

internal class TaskComplaintController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val taskId: Long,
    private val analyticsManager: EventHandler,
    private val initTaskComplaint: InitTaskComplaint,
    private val loadTaskComplaintReasons: LoadTaskComplaintReasons,
    private val updateReason: UpdateReason,
    private val getComplaintReasonInfo: GetComplaintReasonInfo,
    private val createComplaint: CreateComplaint,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchWithLoading {
                initTaskComplaint()
                // The view is refreshed after init and before the reasons load, so it shows the
                // initialised state without waiting for the network call.
                updateView()
                when (val result = loadTaskComplaintReasons()) {
                    is LoadTaskComplaintReasons.Result.Error -> handleError(result.networkError)
                }
            }
        } else {
            updateView()
        }
    }

    fun onOtherReasonClick() {
        launch {
            updateReason.selectDefault()
        }
    }

    fun onOtherReasonChanged(value: String) {
        launch {
            updateReason.setOtherReason(value)
        }
    }

    fun onReasonClick(code: String) {
        launch {
            updateReason.selectReason(code)
        }
    }

    fun onMainButtonClick() {
        launchWithLoading {
            val data = getComplaintReasonInfo()
            // Any non-success result ends here, so no analytics event is sent and no complaint is
            // created.
            if (data !is GetComplaintReasonInfo.Result.Success) return@launchWithLoading
            // The typed text wins over the reason code when it is not empty.
            val reason = data.otherText.orEmpty()
                .ifEmpty { data.reason }
            // The event is sent before the request, so it is logged even when creation fails.
            analyticsManager.handleEvent(ComplainTaskEvent(complainReason = reason))
            // The code and text are passed separately, with a null text sent as an empty string.
            // Both outcomes show the same notification.
            when (createComplaint(taskId = taskId, reason = data.reason, other = data.otherText.orEmpty(), type = ObjectType.TASK)) {
                is CreateComplaint.Result.Success -> showNotification()
                is CreateComplaint.Result.Error -> showNotification()
            }
        }
    }

    fun handleOnBackPressed() {
        launch {
            // Back press deselects all reasons and saves that, so the stored entity holds no
            // selection afterwards.
            updateReason.clearReason()
        }
    }
}
