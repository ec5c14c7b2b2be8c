/*
 * Drives the task complaint screen. On the first connection it initializes the complaint state,
 * refreshes the UI and loads the reasons, showing an error if loading fails. Taps and text edits
 * go through UpdateReason inside launchTaskAndUpdate. The main button reads the chosen reason
 * through GetComplaintReasonInfo, sends an analytics event and then creates the complaint for
 * taskId as a task object.
 */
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
import com.zalmefen.taskCardImpl.R
import kotlin.coroutines.CoroutineContext

class TaskComplaintController(
    private val baseControllerDependencies: BaseControllerDependencies,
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
            launchTaskWithProgress {
                initTaskComplaint.execute()
                updateUi()
                // Success needs no handling here; only a failed load reaches the user, as an
                // error.
                when (val result = loadTaskComplaintReasons.execute()) {
                    is LoadTaskComplaintReasons.Result.Error -> showError(result.networkError)
                    is LoadTaskComplaintReasons.Result.Success -> Unit
                }
            }
        } else {
            // Later connections skip init and loading and only call updateUi.
            updateUi()
        }
    }

    fun onOtherReasonClick() {
        launchTaskAndUpdate {
            // Marks the other option selected and clears every listed reason.
            updateReason.selectDefault()
        }
    }

    fun onOtherReasonChanged(value: String) {
        launchTaskAndUpdate {
            // Each text change saves only the text, without changing which reason is selected.
            updateReason.setOtherReason(value)
        }
    }

    fun onReasonClick(code: String) {
        launchTaskAndUpdate {
            updateReason.selectReason(code)
        }
    }

    fun onMainButtonClick() {
        launchTaskWithProgress {
            val data = getComplaintReasonInfo.execute()
            // Any result other than Success ends the task quietly, so no analytics event and no
            // complaint are sent.
            if (data !is GetComplaintReasonInfo.ReasonInfo.Success) return@launchTaskWithProgress
            // The typed text wins over the reason code when it is not empty.
            val reason = data.otherReasonText.orEmpty()
                .ifEmpty { data.reasonCode }
            // For a null text and code C the event gets C; for a text T it gets T.
            analyticsManager.handleEvent(ComplainTaskEvent(complainReason = reason))
            // The call receives both the code and the text, with a null text sent as an empty
            // string. Success and error show the same notification, so the user sees no failure
            // message.
            when (createComplaint.execute(objectId = taskId, complaintCode = data.reasonCode, otherReasonDescription = data.otherReasonText.orEmpty(), objectType = ObjectType.TASK)) {
                is CreateComplaint.Result.Success -> showNotification()
                is CreateComplaint.Result.Error -> showNotification()
            }
        }
    }

    fun handleOnBackPressed() {
        launchTaskAndUpdate {
            // Clears the other option and every listed reason in storage; the typed text is kept.
            updateReason.clearReason()
        }
    }

    /**
     * Tells the user that the complaint is taken.
     */
    private fun showNotification() {
        showMessage(baseControllerDependencies.resources().getString(R.string.task_complaint_sent))
    }
}
