/*
 * View model for the screen where the user enters an SMS verification code. UI events arrive
 * through handleEvent, and dialog results arrive through onNavigationResult keyed by request code.
 * A typed or received code is stored through updatePhoneNumber, checked by checkCodeLength and,
 * when that check passes, sent by sendSmsCode, which posts the activity result or reports the
 * error text to analytics. Dependency injection runs in init, so every lateinit field is filled
 * before any event can reach the view model, and the reducer's timer ticks each schedule a UI
 * refresh one second later.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.phoneverification.di.PhoneVerificationComponent2
import app.phoneverification.entercode.VerifyPhoneNumberEnterCodeModule
import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.phoneVerificationImpl.main.interactors.GetVerifyPhoneNumber
import com.zalmefen.phoneVerificationImpl.main.interactors.PhoneVerificationAnalytics
import com.zalmefen.phoneVerificationImpl.main.interactors.UpdateVerifyPhoneNumber
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyErrorManager
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyPhoneNumberSendCode
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeCheckCodeLength
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeSendToServer
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.supportChat.SupportChatRequest
import errors2.NetworkErrorMapper
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * parentComponent is used only in init to build the screen's component; request is kept because
 * sendSmsCode branches on its openingSource.
 */
class VerifyPhoneNumberEnterCodeViewModel(
    parentComponent: PhoneVerificationComponent2,
    private val request: VerifyPhoneNumberRequest
) : BaseComposeScreenViewModel<EnterCodeUiState, EnterCodeAction>() {

    @Inject
    lateinit var screenHost: ComposeRootDependencies

    /**
     * Delegates to the injected screenHost, so reading it before bind(this) in init throws
     * UninitializedPropertyAccessException.
     */
    override val screenResources: ComposeRootDependencies get() = screenHost

    @Inject
    override lateinit var uiStateReducer: VerifyPhoneNumberEnterCodeUiStateReducer

    @Inject
    lateinit var checkCodeLength: EnterCodeCheckCodeLength

    @Inject
    lateinit var sendToServer: EnterCodeSendToServer

    @Inject
    lateinit var stringResources: ResourceProvider

    @Inject
    lateinit var verifyResultHandler: PhoneVerificationAnalytics

    @Inject
    lateinit var sendCode: VerifyPhoneNumberSendCode

    @Inject
    lateinit var updatePhoneNumber: UpdateVerifyPhoneNumber

    @Inject
    lateinit var getPhoneNumber: GetVerifyPhoneNumber

    @Inject
    lateinit var errorManager: VerifyErrorManager

    init {
        // Must run before the next statement, because uiStateReducer is lateinit and is set only
        // by this bind call.
        parentComponent
            .createScreen(VerifyPhoneNumberEnterCodeModule(request))
            .bind(this)
        // Each tick the reducer reports starts requestUpdateWithDelay, which refreshes the UI one
        // second later.
        uiStateReducer.setOnTimerTick { requestUpdateWithDelay() }
    }

    override fun handleEvent(event: EnterCodeAction) {
        when (event) {
            // Closing ends the flow with a Canceled result rather than a plain back navigation.
            EnterCodeAction.OnCloseButtonClick -> postActivityResult(VerifyPhoneNumberResult.Canceled)
            is EnterCodeAction.OnSmsCodeInputChanged -> onSmsCodeInputChanged(event.sms)
            is EnterCodeAction.OnSmsCodeReceived -> onSmsCodeReceived(event.sms)
            EnterCodeAction.OnRequestSmsCodeAgainClicked -> onRequestSmsCodeAgainClicked()
            EnterCodeAction.OnSupportLinkClicked -> requestActivity(SupportChatRequest)
        }
    }

    // Request codes of the dialogs shown from this screen
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        // Code 3 logs out on the neutral button and otherwise goes back; codes 2 and 4 always go
        // back; codes 5 and 6 go back only on the negative button and otherwise stay; code 7 goes
        // back on negative and resends the code carried in payload on neutral; code 1 asks for a
        // new SMS on neutral and otherwise goes back.
        when (requestCode) {
            3 -> {
                // The cast assumes the dialog behind this request code returns a
                // ComposeInfoDialogResult; any other type throws ClassCastException.
                val result = requestResult as ComposeInfoDialogResult
                if (result.action == ComposeInfoDialogResult.Action.NeutralPressed) {
                    requestActivity(LauncherRequest.LogoutRequest)
                } else navigateBack()
            }

            2 -> {
                navigateBack()
            }

            4 -> {
                navigateBack()
            }

            5,
            6 -> {
                val result = (requestResult as ComposeInfoDialogResult)
                if (result.action == ComposeInfoDialogResult.Action.NegativePressed)
                    navigateBack()
            }

            7 -> {
                val result = (requestResult as ComposeInfoDialogResult)
                if (result.action == ComposeInfoDialogResult.Action.NegativePressed) {
                    navigateBack()
                } else if (result.action == ComposeInfoDialogResult.Action.NeutralPressed) {
                    // The payload is cast to the code string that the dialog was opened with, so
                    // the same code is sent again.
                    launchTaskAndUpdate { sendSmsCode(payload as String) }
                }
            }

            1 -> {
                val result = (requestResult as ComposeInfoDialogResult)
                if (result.action == ComposeInfoDialogResult.Action.NeutralPressed)
                    launchTaskWithProgress { requestSmsAgain() }
                else navigateBack()
            }
        }
    }

    /************************************************************************************************************
     *  Private methods
     ***********************************************************************************************************/

    private suspend fun checkAndResetErrorState() {
        // A stored error is cleared only when its description is non-blank; a null or blank one is
        // left as it is.
        val errorDescription = errorManager.getError()
        if (errorDescription.isNullOrBlank()) return else errorManager.resetError()
    }

    private fun onRequestSmsCodeAgainClicked() {
        launchTaskWithProgress { requestSmsAgain() }
    }

    private fun onSmsCodeInputChanged(value: String) {
        launchTaskAndUpdate {
            val storedValue = getPhoneNumber.getCurrentSms()
            // An unchanged value ends the task early, so the same input is neither stored again
            // nor re-sent.
            if (storedValue == value) return@launchTaskAndUpdate

            checkAndResetErrorState()
            updatePhoneNumber.updateSmsCode(value)

            // execute returns a Boolean, and true means the code is long enough to send at once
            // without a separate submit step.
            val bcsEnterCodeEntity = checkCodeLength.execute(value)
            if (bcsEnterCodeEntity) sendSmsCode(value)
        }
    }

    private fun onSmsCodeReceived(value: String?) {
        if (value == null) return
        // Every non-digit character is dropped, so "Code: 12-34" becomes "1234".
        val onlyNumericValues = value.replace("[^0-9]".toRegex(), "")
        // A message with no digits at all changes nothing.
        if (onlyNumericValues.isBlank()) return
        // This handler stores the code and sends it as soon as the length check passes.
        launchTaskAndUpdate {
            updatePhoneNumber.updateSmsCode(onlyNumericValues)
            if (checkCodeLength.execute(onlyNumericValues)) sendSmsCode(onlyNumericValues)
        }
    }

    private suspend fun requestSmsAgain() {
        // Only the two verified-phone outcomes act here: PhoneAlreadyVerified posts Success with
        // the formatted phone, and PhoneVerified posts AlreadyActivated; every other result is
        // ignored by this method.
        when (val requestResult = sendCode.execute(sendAsSms = true)) {
            is VerifyPhoneNumberSendCode.Result.AttemptsLimit -> {}
            is VerifyPhoneNumberSendCode.Result.ErrorMessage -> {}
            is VerifyPhoneNumberSendCode.Result.NetworkError -> {}
            is VerifyPhoneNumberSendCode.Result.SendError -> {}
            is VerifyPhoneNumberSendCode.Result.Success -> {}

            is VerifyPhoneNumberSendCode.Result.ResponseError -> {}

            is VerifyPhoneNumberSendCode.Result.PhoneAlreadyVerified ->
                postActivityResult(VerifyPhoneNumberResult.Success(requestResult.formattedPhone))

            is VerifyPhoneNumberSendCode.Result.PhoneVerified ->
                postActivityResult(VerifyPhoneNumberResult.AlreadyActivated)
        }
    }

    private fun requestUpdateWithDelay() {
        // Each call starts its own coroutine, so every timer tick gets its own delayed refresh.
        launch {
            delay(1000L)
            updateUi()
        }
    }

    /**
     * Send sms code to the server.
     */
    private suspend fun sendSmsCode(code: String) {
        // The whole request and its result handling run under withProgress.
        withProgress {
            val result = sendToServer.execute(code)
            // error stays null on success and otherwise holds a description; for a network
            // failure, NetworkErrorMapper builds the text from the error and stringResources.
            val error: String? = when (result) {
                is EnterCodeSendToServer.Result.Success -> {
                    // The phone-added event is tracked only when the screen was opened from the
                    // user profile.
                    if (request.openingSource == VerifyPhoneNumberRequest.OpeningSource.USER_PROFILE) {
                        verifyResultHandler.trackPhoneAdded()
                    }
                    // A null verified number is passed on as an empty string.
                    postActivityResult(VerifyPhoneNumberResult.Success(result.verifiedPhoneNumber.orEmpty()))
                    null
                }

                is EnterCodeSendToServer.Result.ServerError -> {
                    result.errorDescription
                }

                is EnterCodeSendToServer.Result.UnknownError -> {
                    result.errorDescription
                }

                is EnterCodeSendToServer.Result.NetworkFailure -> {
                    NetworkErrorMapper.map(result.networkError, stringResources)
                }

                is EnterCodeSendToServer.Result.TimeoutError -> {
                    result.errorDescription
                }
            }
            // Only the verification form reports the outcome, and it does so on success too, with
            // a null error.
            when (request.openingSource) {
                VerifyPhoneNumberRequest.OpeningSource.VERIFICATION_FORM -> {
                    verifyResultHandler.trackContactsError(error)
                }

                VerifyPhoneNumberRequest.OpeningSource.FLEX_FORM,
                VerifyPhoneNumberRequest.OpeningSource.USER_PROFILE,
                VerifyPhoneNumberRequest.OpeningSource.UNKNOWN -> Unit
            }
        }
    }

    /**
     * A factory is needed because the constructor takes arguments that the default
     * ViewModelProvider factory cannot supply.
     */
    companion object Factory {
        fun create(
            parentComponent: PhoneVerificationComponent2,
            request: VerifyPhoneNumberRequest
        ): ViewModelProvider.Factory {
            return ViewModelCreator(parentComponent, request)
        }

        private class ViewModelCreator(
            private val parentComponent: PhoneVerificationComponent2,
            private val request: VerifyPhoneNumberRequest
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored: this view model is built for any requested class, and the
                // unchecked cast fails later if the caller asked for a different type.
                return VerifyPhoneNumberEnterCodeViewModel(parentComponent, request) as T
            }
        }
    }
}
