package com.zalmefen.verificationSimplifiedImpl.main.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import com.zalmefen.verificationSimplifiedImpl.main.interactors.InitVerification
import com.zalmefen.verificationSimplifiedImpl.main.interactors.LoadVerification
import errors.NetworkErrorMapper
import resources.ResourcesManager
import routing.Router
import verificationResources.StringResources
import kotlin.coroutines.CoroutineContext
import java.io.Serializable

class VerificationController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initVerification: InitVerification,
    private val loadVerification: LoadVerification,
    private val resourcesManager: ResourcesManager,
) :
    BaseController2(
        defaultCoroutineContext = defaultCoroutineContext,
        updater = updater,
        baseControllerDependencies = baseControllerDependencies
    ),
    Router {

    companion object {
        /**
         * Request code for the load-error dialog, so onNavigationResult can tell that dialog's
         * result apart and close the flow.
         */
        const val REQUEST_CANCEL_VERIFICATION_CODE: Int = 0
    }

    /**
     * Init and load run in order in one coroutine, so loading starts only after
     * initVerification.execute() returns. Success moves on with Loaded. Failure shows a network
     * error dialog and does not retry by itself.
     */
    private fun initVerification() {
        launchMain {
            initVerification.execute()
            when (val result: LoadVerification.LoadResult = loadVerification.execute()) {
                is LoadVerification.LoadResult.Done -> {
                    onAction(VerificationAction.Loaded)
                }

                is LoadVerification.LoadResult.Failure -> {
                    // Tagging the dialog with the cancel request code means dismissing it ends the
                    // whole verification.
                    showDialog(
                        dialogParams = InfoDialogRequest(
                            bodyText = NetworkErrorMapper.getErrorMessage(result.networkError, resourcesManager),
                            acceptText = resourcesManager.getString(StringResources.errorDialogButton)
                        ),
                        requestCode = REQUEST_CANCEL_VERIFICATION_CODE
                    )
                }
            }.exhaustive
        }
    }

    override fun onRetryClick() {
        onAction(action = VerificationAction.Retry)
    }

    /**
     * Each reconnect reruns the full init-and-load sequence. A disconnect does nothing.
     */
    override fun onConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            initVerification()
        }
    }

    override fun onBackClick() {
        onAction(action = VerificationAction.Back)
    }

    override fun onHelpClick() {
        onAction(action = VerificationAction.Help)
    }

    override fun onHearBugClick() {
        onAction(action = VerificationAction.Support)
    }

    override fun onContinueClick() {
        onAction(action = VerificationAction.Continue)
    }

    override fun onProgressChange(step: Long) {
        onAction(action = VerificationAction.Progress(step = step))
    }

    override fun onCloseClick() {
        onAction(action = VerificationAction.Close)
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        when (requestCode) {
            // Any result for this code closes the controller, whatever requestResult holds. Other
            // codes, including null, are ignored.
            REQUEST_CANCEL_VERIFICATION_CODE -> {
                close()
            }
        }
    }
}
