/*
 * Runs the simplified verification screen. An init call runs first, then a load, and the load's
 * outcome becomes either a Loaded action or an error info dialog. Each user event (retry, back,
 * help, support, continue, close, progress) is forwarded unchanged as one VerificationAction
 * through sendAction. The error dialog carries a request code, and when a navigation result
 * arrives with that code the activity is cancelled, so a failed load always ends in leaving the
 * screen.
 */
package com.zalmefen.verificationSimplifiedImpl.main.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import com.zalmefen.verificationSimplifiedImpl.main.interactors.InitVerification
import com.zalmefen.verificationImpl.main.interactors.LoadVerification
import app.businessstatus.res.StringResources
import app.resources.ResourceProvider
import errors2.NetworkErrorMapper
import routing.Router
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import java.io.Serializable

class VerificationController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initVerification: InitVerification,
    private val loadVerification: LoadVerification,
    private val resourcesManager: ResourceProvider,
) :
    BaseController2(
        defaultCoroutineContext = defaultCoroutineContext,
        uiUpdater = updater,
        baseControllerDependencies = baseControllerDependencies
    ),
    Router {

    companion object {
        /**
         * Request code shared by the error dialog and onNavigationResult; any navigation result
         * carrying 0 cancels the activity.
         */
        const val REQUEST_CANCEL_VERIFICATION_CODE: Int = 0
    }

    /**
     * Both steps run in order inside one launched coroutine. The load starts only after the init
     * call returns, and the init call's return value is not checked.
     */
    private fun initVerification() {
        launch {
            initVerification.execute()
            when (val result: LoadVerification.Result = loadVerification.execute()) {
                is LoadVerification.Result.Success -> {
                    sendAction(VerificationAction.Loaded)
                }

                is LoadVerification.Result.Error -> {
                    // The message comes from mapping the network error with the resource provider,
                    // and the single button label is a string resource. The request code routes
                    // the dialog's result back to onNavigationResult.
                    showInfoDialog(
                        request = InfoDialogRequest(
                            message = NetworkErrorMapper.map(result.networkError, resourcesManager),
                            positiveButtonLabel = resourcesManager.getString(StringResources.errorDialogButton)
                        ),
                        requestCode = REQUEST_CANCEL_VERIFICATION_CODE
                    )
                }
            }.exhaustive
        }
    }

    /**
     * Only sends Retry; it does not rerun initVerification here.
     */
    override fun onRetryClick() {
        sendAction(action = VerificationAction.Retry)
    }

    /**
     * The first connection of the view runs the full init-and-load sequence; a later one (the
     * screen rebuilt around the same controller) does nothing.
     */
    override fun onViewConnected(isConnected: Boolean) {
        // A call with false starts nothing.
        if (isConnected) {
            initVerification()
        }
    }

    override fun onBackClick() {
        sendAction(action = VerificationAction.Back)
    }

    override fun onHelpClick() {
        sendAction(action = VerificationAction.Help)
    }

    override fun onHearBugClick() {
        sendAction(action = VerificationAction.Support)
    }

    override fun onContinueClick() {
        sendAction(action = VerificationAction.Continue)
    }

    override fun onProgressChange(step: Long) {
        // The step value is passed through as given, with no range check.
        sendAction(action = VerificationAction.Progress(step = step))
    }

    override fun onCloseClick() {
        sendAction(action = VerificationAction.Close)
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // A null or any other request code is ignored, as are requestResult and payload.
        when (requestCode) {
            REQUEST_CANCEL_VERIFICATION_CODE -> {
                cancelActivity()
            }
        }
    }
}
