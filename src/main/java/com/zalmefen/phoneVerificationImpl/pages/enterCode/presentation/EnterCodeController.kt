/*
 * Runs an SMS code entry screen: typed text is cut down to digits and dispatched as a state
 * action, a code of accepted length is sent to the server, and the user can ask for a new SMS.
 * Each outcome either closes the screen with a VerifyPhoneNumberResult or shows an info dialog
 * tagged with one of the companion request codes. onRequestResult receives the button the user
 * pressed, matches it by that code, and retries, logs out or closes. A failed network verification
 * stores the code as the dialog payload, so the retry can resend the same code without asking for
 * it again.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.phoneVerificationImpl.interactors.VerifyPhoneNumberAnalytics
import com.zalmefen.phoneVerificationImpl.interactors.VerifyPhoneNumberSendCode
import com.zalmefen.phoneVerificationImpl.interactors.VerifyPhoneNumberSendCode.ExecuteResult
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeCheckCodeLength
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeSendToServer
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import errors.mapNetworkError
import resources.ResourcesManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sendsms.SendSmsStrings
import java.io.Serializable

@Suppress("TooManyFunctions")
class EnterCodeController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val resourcesManager: ResourcesManager,
    private val enterCodeCheckCodeLength: EnterCodeCheckCodeLength,
    private val verifyPhoneNumberSendCode: VerifyPhoneNumberSendCode,
    private val enterCodeSendToServer: EnterCodeSendToServer,
    private val verifyPhoneNumberAnalytics: VerifyPhoneNumberAnalytics,
    private val request: VerifyPhoneNumberRequest
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Request codes that link each dialog shown here to its branch in onRequestResult, so every
     * code must stay distinct.
     */
    companion object {
        private const val REQUEST_SEND_AGAIN_NETWORK_ERROR_DIALOG = 1
        private const val REQUEST_SEND_AGAIN_LOCK_ERROR_DIALOG = 2
        private const val REQUEST_SEND_AGAIN_ERROR_DIALOG = 3
        private const val REQUEST_SEND_AGAIN_SERVER_ERROR_DIALOG = 4
        private const val REQUEST_VERIFY_WRONG_FORMAT_DIALOG = 5
        private const val REQUEST_VERIFY_WRONG_CODE_DIALOG = 6
        private const val REQUEST_VERIFY_NETWORK_ERROR_DIALOG = 7

        /**
         * Wait before requestUpdateWithDelay refreshes the screen, so the refresh runs one second
         * after the call.
         */
        private const val DELAY_MILLIS = 1000L
    }


    fun onCodeTextChanged(code: String?) {
        // A null text is ignored and dispatches nothing; otherwise, for example, "12-3 4" becomes
        // "1234" before it is dispatched.
        code?.let {
            // keep digits only
            val sanitizedCode = it.replace(Regex("[^0-9]"), "")
            dispatch(EnterCodeAction.CodeChanged(sanitizedCode))
        }
    }

    /**
     * Matches a finished dialog to its origin by request code; an unknown or null code does
     * nothing. Each branch that reads the button casts the result to InfoDialogResult, because
     * every dialog here is built from an InfoDialogRequest.
     */
    override fun onRequestResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        when (requestCode) {
            REQUEST_SEND_AGAIN_NETWORK_ERROR_DIALOG -> {
                val result = requestResult as InfoDialogResult
                if (result.button == InfoDialogResult.Button.Positive) {
                    launchAsync {
                        requestSmsAgain()
                    }
                } else {
                    closeScreen()
                }
            }
            // The lock dialog has only a close button, so any result closes the screen.
            REQUEST_SEND_AGAIN_LOCK_ERROR_DIALOG -> {
                closeScreen()
            }
            // This dialog's positive button is the logout text, so Positive leads to the logout
            // request.
            REQUEST_SEND_AGAIN_ERROR_DIALOG -> {
                val result = requestResult as InfoDialogResult
                if (result.button == InfoDialogResult.Button.Positive) {
                    navigate(LauncherRequest.LogoutRequest)
                } else {
                    closeScreen()
                }
            }
            REQUEST_SEND_AGAIN_SERVER_ERROR_DIALOG -> {
                closeScreen()
            }
            // These dialogs offer only a close button; Negative leaves, and any other result keeps
            // the screen open so the user can type the code again.
            REQUEST_VERIFY_WRONG_FORMAT_DIALOG,
            REQUEST_VERIFY_WRONG_CODE_DIALOG -> {
                val result = requestResult as InfoDialogResult
                if (result.button == InfoDialogResult.Button.Negative) {
                    closeScreen()
                }
            }
            // Positive resends the code that failed, which sendSmsCode placed in the payload; the
            // String cast depends on that payload.
            REQUEST_VERIFY_NETWORK_ERROR_DIALOG -> {
                val result = requestResult as InfoDialogResult
                if (result.button == InfoDialogResult.Button.Negative) {
                    closeScreen()
                } else if (result.button == InfoDialogResult.Button.Positive) {
                    launchLoading {
                        val code = payload as String
                        sendSmsCode(code)
                    }
                }
            }
        }
    }

    fun onBackClicked() {
        closeScreen()
    }

    /**
     * The resend runs through launchAsync, not launchLoading, so it is not wrapped in the loading
     * state the way code checks are.
     */
    fun onRequestSmsCodeAgainClicked() {
        launchAsync {
            requestSmsAgain()
        }
    }

    fun onSmsCodeInputChanged(code: String) {
        // A code is sent only when enterCodeCheckCodeLength accepts it; a shorter or longer input
        // does nothing, so sending starts by itself once the code has the accepted length.
        launchLoading {
            if (enterCodeCheckCodeLength.execute(code)) {
                sendSmsCode(code)
            }
        }
    }

    fun requestUpdateWithDelay() {
        launch {
            delay(DELAY_MILLIS)
            requestUpdate()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        requestUpdate()
    }

    /**
     * Turns each VerifyPhoneNumberSendCode result into an action. Error results open dialogs whose
     * request codes decide what their buttons do later. PhoneAlreadyVerified and Cancelled close
     * the screen.
     */
    private suspend fun requestSmsAgain() {
        val result = verifyPhoneNumberSendCode.execute()
        when (result) {
            is ExecuteResult.NetworkErrorResult -> {
                // The network dialog is the only one here with retry, so its Positive branch calls
                // this method again.
                val message = mapNetworkError(result.networkError, resourcesManager)
                val positiveText = resourcesManager.getString(SendSmsStrings.retry)
                val cancelText = resourcesManager.getString(SendSmsStrings.close)
                showDialog(
                    InfoDialogRequest(
                        description = message,
                        positiveButton = positiveText,
                        negativeButton = cancelText
                    ),
                    REQUEST_SEND_AGAIN_NETWORK_ERROR_DIALOG
                )
            }
            is ExecuteResult.LockErrorResult -> {
                showDialog(
                    InfoDialogRequest(
                        description = result.errorDescription,
                        negativeButton = resourcesManager.getString(SendSmsStrings.close)
                    ),
                    REQUEST_SEND_AGAIN_LOCK_ERROR_DIALOG
                )
            }
            is ExecuteResult.ServerErrorResult -> {
                showDialog(
                    InfoDialogRequest(
                        description = result.errorDescription,
                        negativeButton = resourcesManager.getString(SendSmsStrings.close)
                    ),
                    REQUEST_SEND_AGAIN_SERVER_ERROR_DIALOG
                )
            }
            is ExecuteResult.ErrorResult -> {
                showDialog(
                    InfoDialogRequest(
                        description = result.errorDescription,
                        positiveButton = resourcesManager.getString(SendSmsStrings.logout),
                        negativeButton = resourcesManager.getString(SendSmsStrings.close)
                    ),
                    REQUEST_SEND_AGAIN_ERROR_DIALOG
                )
            }
            is ExecuteResult.PhoneAlreadyVerified -> {
                // A phone that is already verified ends the flow as a success with the formatted
                // number from the result.
                closeWithResult(VerifyPhoneNumberResult.Success(result.formattedPhone))
            }
            is ExecuteResult.Success -> Unit
            is ExecuteResult.Cancelled -> {
                closeWithResult(VerifyPhoneNumberResult.AlreadyActivated)
            }
        }.exhaustive
    }

    private suspend fun sendSmsCode(code: String) {
        withLoading {
            // Gathers the error text from whichever branch runs, for the analytics check after the
            // when; Success leaves it null, so nothing is tracked.
            var errorDescription: String? = null
            when (val result = enterCodeSendToServer.execute(code)) {
                is EnterCodeSendToServer.Result.NetworkError -> {
                    errorDescription = mapNetworkError(result.networkError, resourcesManager)
                    // The description shown is the same mapped network error text that was stored
                    // in errorDescription a line above.
                    val positiveText = mapNetworkError(result.networkError, resourcesManager)
                    val positiveButton = resourcesManager.getString(SendSmsStrings.retry)
                    val cancelText = resourcesManager.getString(SendSmsStrings.close)
                    // The code goes along as payload so the retry branch in onRequestResult can
                    // send it again.
                    showDialog(
                        InfoDialogRequest(
                            description = positiveText,
                            positiveButton = positiveButton,
                            negativeButton = cancelText,
                        ),
                        REQUEST_VERIFY_NETWORK_ERROR_DIALOG,
                        payload = code,
                    )
                }
                is EnterCodeSendToServer.Result.LockError -> {
                    // A lock error uses the wrong-format request code, so it shares the branch
                    // where only Negative closes.
                    errorDescription = result.errorDescription
                    showDialog(
                        InfoDialogRequest(
                            description = result.errorDescription,
                            negativeButton = resourcesManager.getString(SendSmsStrings.close)
                        ),
                        REQUEST_VERIFY_WRONG_FORMAT_DIALOG
                    )
                }
                is EnterCodeSendToServer.Result.Error -> {
                    errorDescription = result.errorDescription
                    showDialog(
                        InfoDialogRequest(
                            description = result.errorDescription,
                            negativeButton = resourcesManager.getString(SendSmsStrings.close)
                        ),
                        REQUEST_VERIFY_WRONG_CODE_DIALOG
                    )
                }
                is EnterCodeSendToServer.Result.Success -> {
                    // Success closes the screen with the phone number returned by the server.
                    closeWithResult(VerifyPhoneNumberResult.Success(result.phone))
                }
                is EnterCodeSendToServer.Result.Cancelled -> {
                    errorDescription = result.errorDescription
                    // Shown without a request code, with the close text on its positive button.
                    showDialog(
                        InfoDialogRequest(
                            description = result.errorDescription,
                            positiveButton = resourcesManager.getString(SendSmsStrings.close),
                        )
                    )
                }
            }.exhaustive
            // errors are reported only when opened from the verification form
            if (request.openingSource == VerifyPhoneNumberRequest.OpeningSource.VERIFICATION_FORM &&
                errorDescription != null && errorDescription.isNotBlank()
            ) {
                verifyPhoneNumberAnalytics.trackSendCodeError(errorDescription)
            }
        }
    }
}
