/*
 * Runs the executor list screen for one form. It loads data through LoadLanriTro using
 * lanriTroRequest.formId, opens a contact confirmation dialog and a user profile screen, and
 * handles their results. Each user action is first reported through LanriTroEventController, then
 * a dialog or navigation is started with a request code. onNavigationResult matches that code to
 * decide whether to log a follow-up event and reload. Data reloads on refresh, on the first
 * connection, after a positive dialog answer, and after the profile closes with a contact result.
 */
package com.zalmefen.lanriTroImpl.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.lanriTro.LanriTroRequest
import com.zalmefen.lanriTroImpl.interactors.LoadLanriTro
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.userProfile.CloseProfileAfterContactDialogResult
import com.zalmefen.userProfile.UserProfileRequest
import app.resources.ResourceProvider
import strings.Strings
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelChildren

class LanriTroController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val loadLanriTro: LoadLanriTro,
    private val lanriTroRequest: LanriTroRequest,
    private val resourcesManager: ResourceProvider,
    private val eventController: LanriTroEventController
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    companion object {
        /**
         * onNavigationResult tells the dialog result from the profile result by these codes alone,
         * so the two values must stay different.
         */
        private const val INFO_DIALOG_REQUEST_CODE = 0
        private const val USER_PROFILE_DIALOG_REQUEST_CODE = 1
    }

    fun refresh() {
        reloadData()
    }

    /**
     * The contact attempt is logged before the dialog opens. The user id is passed as the dialog
     * payload so the result handler can log the answer against the same user.
     */
    fun showContactConfirmation(userIdForContact: Long) {
        eventController.trackCallContact(lanriTroRequest.formId, userIdForContact)
        requestDialog(
            request = InfoDialogRequest(
                title = resourcesManager.getString(Strings.contactDialogTitle),
                positiveButtonLabel = resourcesManager.getString(Strings.contactDialogPositiveButton),
                negativeButtonLabel = resourcesManager.getString(Strings.contactDialogNegativeButton)
            ),
            requestCode = INFO_DIALOG_REQUEST_CODE,
            payload = userIdForContact
        )
    }

    /**
     * The profile request gets the formId argument, while analytics uses
     * lanriTroRequest.formId.
     */
    fun openProfile(userId: Long, formId: String) {
        eventController.trackOfferContact(lanriTroRequest.formId, userId)
        navigateTo(
            request = UserProfileRequest(
                id = userId,
                openSource = UserProfileRequest.OpenSource.EXECUTOR_LIST,
                formId = formId
            ),
            requestCode = USER_PROFILE_DIALOG_REQUEST_CODE
        )
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) = when (requestCode) {
        // The payload here is the Long user id set in showContactConfirmation. The cast throws if
        // any other payload arrives with this request code.
        INFO_DIALOG_REQUEST_CODE -> when (requestResult) {
            is InfoDialogResult -> when (requestResult.action) {
                is InfoDialogResult.Action.PositivePressed -> {
                    // Only a confirmed contact triggers a reload, after its event is logged.
                    eventController.trackMessageContact(lanriTroRequest.formId, payload as Long)
                    reloadData()
                }

                is InfoDialogResult.Action.NegativePressed,
                is InfoDialogResult.Action.Dismissed -> {
                    // Pressing the negative button and dismissing the dialog log the same event,
                    // and neither reloads.
                    eventController.trackChatContact(lanriTroRequest.formId, payload as Long)
                }

                else -> Unit
            }

            else -> Unit
        }

        // Only a CloseProfileAfterContactDialogResult reloads the list. Any other result,
        // including null, does nothing.
        USER_PROFILE_DIALOG_REQUEST_CODE -> when (requestResult) {
            is CloseProfileAfterContactDialogResult -> {
                reloadData()
            }

            else -> Unit
        }

        else -> Unit
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Data is loaded only on the first connection. Later calls cancel the child jobs of
        // coroutineContext, which stops any running load, and start no new one.
        if (isFirstConnection) {
            reloadData()
        } else {
            coroutineContext.cancelChildren()
        }
    }

    private fun reloadData() {
        // Only the Error result is handled here, by showing its network error. This method ignores
        // every other result.
        launchTaskWithProgress {
            val result = loadLanriTro.execute(lanriTroRequest.formId)
            when (result) {
                is LoadLanriTro.ExecuteResult.Error -> {
                    showError(result.networkError)
                }

                else -> Unit
            }
        }
    }
}
