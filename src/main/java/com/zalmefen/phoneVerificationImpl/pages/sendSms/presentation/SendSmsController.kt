/*
 * Controls the send-SMS step: on the first view connection it runs the init interactor and then
 * sends the code. Each send outcome is turned into an info dialog, a finished verification result,
 * or navigation to the next step. The user's answer to a dialog comes back in onRequestResult,
 * matched by the request code the dialog was shown with. When the screen was opened from the
 * verification form, the error text shown to the user is also reported to analytics.
 */
package com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.phoneVerificationImpl.interactors.VerifyPhoneNumberAnalytics
import com.zalmefen.phoneVerificationImpl.interactors.VerifyPhoneNumberSendCode
import com.zalmefen.phoneVerificationImpl.pages.sendSms.interactors.InitSendSms
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import errors.NetworkErrorMapper
import res.SendSmsStrings
import resources.ResourcesManager
import router.SendSmsRouter
import java.io.Serializable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class SendSmsController @Inject constructor(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,

    private val initSendSms: InitSendSms,
    private val verifyPhoneNumberSendCode: VerifyPhoneNumberSendCode,
    private val resourcesManager: ResourcesManager,
    private val router: SendSmsRouter,
    private val verifyPhoneNumberAnalytics: VerifyPhoneNumberAnalytics,
    private val request: VerifyPhoneNumberRequest
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Request codes that link each dialog shown in sendCode to its branch in onRequestResult; they
     * must stay distinct.
     */
    companion object {

        const val RETRY_DIALOG = 1
        const val ERROR_RESULT_DIALOG = 2
        const val REPEAT_LOGIN = 3
        const val SERVER_ERROR_DIALOG = 4
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Only on the first connection, so later reconnections of the view do not run init or send
        // the code again.
        if (isFirstConnection) doForegroundJob {
            initSendSms.execute()
            sendCode()
        }
    }

    override fun onRequestResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        // A null request code or one not listed here is ignored.
        when (requestCode) {
            // Assumes the result of a RETRY_DIALOG is an InfoDialogResult; Confirmed sends the
            // code again in a new foreground job, and any other action closes the screen.
            RETRY_DIALOG -> when ((requestResult as InfoDialogResult).action) {
                InfoDialogResult.Action.Confirmed -> doForegroundJob { sendCode() }
                else -> close()
            }
            // This dialog has a single button, so any result closes the screen.
            ERROR_RESULT_DIALOG -> close()
            REPEAT_LOGIN -> when ((requestResult as InfoDialogResult).action) {
                // Confirmation launches a logout; any other action closes the screen.
                InfoDialogResult.Action.Confirmed -> launch(LauncherRequest.LogoutRequest)
                else -> close()
            }
            SERVER_ERROR_DIALOG -> close()
        }
    }

    private suspend fun sendCode() {
        // The when both reacts to the result and yields the text to report to analytics, or null
        // for outcomes that are not errors.
        val analyticsAction = when (val result = verifyPhoneNumberSendCode.execute()) {
            is VerifyPhoneNumberSendCode.ExecuteResult.LockErrorResult -> {
                showDialog(
                    dialogRequest = InfoDialogRequest(
                        description = result.errorDescription,
                        button1Text = resourcesManager.getString(SendSmsStrings.OK)
                    ),
                    requestCode = ERROR_RESULT_DIALOG
                )
                result.errorDescription
            }

            is VerifyPhoneNumberSendCode.ExecuteResult.NetworkErrorResult -> {
                showDialog(
                    dialogRequest = InfoDialogRequest(
                        description = NetworkErrorMapper.map(result.networkError, resourcesManager),
                        button2Text = resourcesManager.getString(SendSmsStrings.RETRY),
                        button1Text = resourcesManager.getString(SendSmsStrings.OK)
                    ),
                    requestCode = RETRY_DIALOG
                )
                // The message is mapped again so that analytics gets the same text the dialog
                // shows.
                NetworkErrorMapper.map(result.networkError, resourcesManager)
            }
            is VerifyPhoneNumberSendCode.ExecuteResult.ErrorResult -> {
                showDialog(
                    dialogRequest = InfoDialogRequest(
                        description = result.errorDescription,
                        button2Text = resourcesManager.getString(SendSmsStrings.CANCEL),
                        button1Text = resourcesManager.getString(SendSmsStrings.OK)
                    ),
                    requestCode = REPEAT_LOGIN
                )
                result.errorDescription
            }
            is VerifyPhoneNumberSendCode.ExecuteResult.ServerErrorResult -> {
                showDialog(
                    dialogRequest = InfoDialogRequest(
                        description = result.errorDescription,
                        button1Text = resourcesManager.getString(SendSmsStrings.OK)
                    ),
                    requestCode = SERVER_ERROR_DIALOG
                )
                result.errorDescription
            }
            is VerifyPhoneNumberSendCode.ExecuteResult.PhoneAlreadyVerified -> {
                // The phone is already verified, so the flow finishes with Success and the
                // formatted phone, and no code step follows.
                finishWithResult(VerifyPhoneNumberResult.Success(verifiedPhone = result.formattedPhone))
                null
            }
            is VerifyPhoneNumberSendCode.ExecuteResult.Cancelled -> {
                // Cancelled finishes the flow with AlreadyActivated rather than with an error.
                finishWithResult(VerifyPhoneNumberResult.AlreadyActivated)
                null
            }
            is VerifyPhoneNumberSendCode.ExecuteResult.Success -> {
                // The code was sent, so the router moves on to the next step; no dialog is shown.
                router.onCodeSent()
                null
            }
        }.exhaustive

        // Tracks only for the verification form and only non-empty text: the null results of the
        // three non-error branches, or a blank errorDescription such as "", skip tracking.
        if (request.openingSource == VerifyPhoneNumberRequest.OpeningSource.VERIFICATION_FORM &&
            !analyticsAction.isNullOrBlank()
        ) {
            verifyPhoneNumberAnalytics.trackFormSubmit(analyticsAction)
        }
    }
}
