/*
 * Controls the first screen of task creation. On each view connection change it looks for a saved
 * task draft, and if there is one it opens a confirmation dialog for result, attaching the draft's
 * form id, draft id and fields as the payload. The dialog's answer comes back through
 * onRequestResult: a positive click on the draft request code opens the draft with that payload,
 * while a negative click or cancel clears the draft. Choosing manual creation logs the MANUAL
 * origin and moves to category selection.
 */
package com.zalmefen.createTaskImpl.startCreating.presentation

import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.createTaskImpl.byCategory.navigation.CreateTaskByCategoryRequest
import com.zalmefen.createTaskImpl.startCreating.data.CreateTaskByDraftPayload
import com.zalmefen.createTaskImpl.startCreating.interactors.ClearTaskDraft
import com.zalmefen.createTaskImpl.startCreating.interactors.GetTaskDraft
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import h50.ResourcesManager
import ip.Strings
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import qi.AnalyticsManager
import ri.TaskOriginEvent
import ri.ViewConnectedEvent

internal class StartCreatingTaskController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val analyticsManager: AnalyticsManager,
    private val clearTaskDraft: ClearTaskDraft,
    private val getTaskDraft: GetTaskDraft,
    private val resourcesManager: ResourcesManager
) : BaseController2(
    defaultCoroutineContext,
    uiUpdater,
    baseControllerDependencies
) {
    /**
     * Only the analytics event depends on connected; the draft check is launched on both connect
     * and disconnect.
     */
    override fun onViewConnected(connected: Boolean) {

        if (connected) {
            analyticsManager.logEvent(ViewConnectedEvent())
        }

        launch {
            checkDraft()
        }
    }

    override fun onRequestResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        super.onRequestResult(requestCode, requestResult, payload)
        when (requestResult) {
            is InfoDialogResult -> {
                when (requestResult.action) {
                    // A positive click acts only when requestCode is DRAFT_REQUEST_CODE (99), and
                    // any other code, null included, matches no branch and is ignored.
                    InfoDialogResult.Action.PositiveClick -> when (requestCode) {
                        DRAFT_REQUEST_CODE -> {
                            // The cast relies on checkDraft, the only place shown that opens a
                            // request with code 99, which always attaches a
                            // CreateTaskByDraftPayload.
                            val draftPayload = payload as CreateTaskByDraftPayload
                            navigate(
                                IxsaRaRequest.Draft(
                                    draftPayload.formId,
                                    draftPayload.draftId,
                                    draftPayload.fields
                                )
                            )
                        }
                    }

                    // Negative click and cancel are handled the same way, and requestCode is not
                    // checked here, so declining any InfoDialogResult clears the draft in a new
                    // coroutine.
                    InfoDialogResult.Action.NegativeClick,
                    InfoDialogResult.Action.Cancel -> launch {
                        clearTaskDraft.clearDraft()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * NoDraft leaves the screen unchanged. FormDraft opens the dialog with request code 99 and
     * carries the draft data as the payload, so onRequestResult can navigate to it after a
     * positive click.
     */
    private suspend fun checkDraft() {
        val draft = getTaskDraft.getDraft()
        // Used as an expression so that every draft result must be handled
        when (draft) {
            is GetTaskDraft.Result.NoDraft -> {}
            is GetTaskDraft.Result.FormDraft -> navigateForResult(
                requestCode = DRAFT_REQUEST_CODE,
                request = createDraftDialogRequest(),
                payload = CreateTaskByDraftPayload(draft.formId, draft.draftId, draft.fields)
            )
        }.apply { }
    }

    /**
     * Both button labels are upper-cased with the device's default locale, while the title keeps
     * the casing of its resource.
     */
    private fun createDraftDialogRequest(): InfoDialogRequest =
        InfoDialogRequest(
            title = resourcesManager.getString(Strings.draftDialogTitle),
            negativeBtn = resourcesManager.getString(Strings.draftDialogNegativeButton).uppercase(Locale.getDefault()),
            positiveBtn = resourcesManager.getString(Strings.draftDialogPositiveButton).uppercase(Locale.getDefault())
        )

    /**
     * The MANUAL origin is logged before navigating, so each manual start is counted once per
     * click.
     */
    fun onCreateTaskManuallyClicked() {
        analyticsManager.logEvent(TaskOriginEvent(TaskOrigin.MANUAL))
        navigate(request = CreateTaskByCategoryRequest)
    }

    companion object {
        private const val REQUEST_CODE_1001 = 1001
        private const val REQUEST_CODE_1002 = 1002
        /**
         * This value links the dialog opened in checkDraft with the branch in onRequestResult, so
         * both sides must use the same constant.
         */
        private const val DRAFT_REQUEST_CODE = 99
        private const val DEFAULT_LIMIT = 3
    }
}
