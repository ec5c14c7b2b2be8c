/*
 * Runs a verification page where the user edits one text value. When the view connects, it records
 * analytics, initialises the page and refreshes the UI. Each text change stores the text and
 * clears the error flag. The continue action validates the text, then either reports an error
 * message to analytics or uploads the text and leaves the page. The interactors hold the page
 * state, so the controller only orders the calls and picks navigation from the request's start
 * source.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.presentation

import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.verificationSimplified.VerificationStartingSource
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors.InitIxtaRo
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors.UpdateIxtaRo
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors.UploadIxtaRo
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.interactors.ValidateIxtaRo
import com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.navigation.IxtaRoExampleDialogRequest
import app.resources.ResourceProvider
import resourceids.StringIds
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class IxtaRoController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initIxtaRo: InitIxtaRo,
    private val updateIxtaRo: UpdateIxtaRo,
    private val validateIxtaRo: ValidateIxtaRo,
    private val uploadIxtaRo: UploadIxtaRo,
    private val verificationAnalytics: VerificationAnalytics,
    private val request: VerificationRequest,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Holds the job from the latest connection so a disconnect can cancel initialisation that is
     * still running; each new connection overwrites it.
     */
    private var viewConnectionJob: Job? = null

    override fun onViewConnected(isConnected: Boolean) {
        if (isConnected) {
            // Analytics is tracked before init, and updateUi runs only after init returns, so the
            // first render reflects the initialised state.
            viewConnectionJob = launchTaskAndReturnJob {
                verificationAnalytics.trackAboutStep()
                initIxtaRo.execute()
                updateUi()
            }
        } else {
            viewConnectionJob?.cancel()
        }
    }

    fun onIxtaRoTextChanged(text: String) {
        // Both updates run in one task, so the refresh that follows shows the new text with the
        // error flag already cleared.
        launchTaskAndUpdate {
            updateIxtaRo.updateIxtaRoText(text)
            updateIxtaRo.updateShowError(false)
        }
    }

    fun onContinueClick() {
        launchTask {
            // Only the Invalid result leads to an upload; HasError records analytics and does
            // nothing more in this method.
            when (val validationResult = validateIxtaRo.execute()) {
                is ValidateIxtaRo.Result.HasError -> {
                    // The message is formatted from the current text length plus fixed numeric
                    // arguments and goes only to analytics, not to the screen.
                    verificationAnalytics.trackAboutErrors(
                        resourcesManager.getString(
                            StringIds.ixtaRoLengthError,
                            validationResult.ixtaRoText.length,
                            400,
                            50,
                            400,
                        )
                    )
                }

                is ValidateIxtaRo.Result.Invalid -> {
                    when (val uploadResult = uploadIxtaRo.execute()) {
                        is UploadIxtaRo.UploadResult.UploadSuccess -> {
                            verificationAnalytics.trackIntroStep()
                            // For TASK the activity finishes with a null success result; for
                            // DEFAULT the page navigates to the task list.
                            when (request.startSource) {
                                VerificationStartingSource.TASK -> finishActivityWithSuccess(null)
                                VerificationStartingSource.DEFAULT -> navigateTo(TaskListRequest)
                            }
                        }

                        is UploadIxtaRo.UploadResult.Error -> {
                            // An upload failure passes the network error to showError, and the
                            // user stays on this page.
                            showError(uploadResult.networkError)
                        }
                    }.exhaustive
                }
            }.exhaustive
        }
    }

    /**
     * Opens the example dialog through requestDialog without changing any page state.
     */
    fun showExampleDialog() {
        requestDialog(IxtaRoExampleDialogRequest)
    }
}
