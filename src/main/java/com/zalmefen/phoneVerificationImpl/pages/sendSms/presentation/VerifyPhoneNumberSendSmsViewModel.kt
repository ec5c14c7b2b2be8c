/*
 * Drives a screen that requests a phone verification code as soon as it opens, then acts on the
 * outcome. The constructor injects dependencies from a feature subcomponent and runs setup and the
 * send call under a progress indicator. sendCode turns each send result into a dialog, a posted
 * result or navigation to code entry. Each dialog carries a numeric request code, and
 * onNavigationResult dispatches on that same code to retry, log out, open support chat or close
 * the screen, so the numbers on both sides must stay in step. Error text is also reported to
 * analytics when the screen was opened from the verification form.
 */
package com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.analytics.events.InputPhoneSuccessEvent
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.phoneVerificationImpl.main.interactors.PhoneVerificationAnalytics
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyPhoneNumberSendCode
import com.zalmefen.phoneVerificationImpl.pages.sendSms.interactors.InitSendSms
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.supportChat.SupportChatRequest
import app.designsystem.DesignColors
import app.phoneverification.di.PhoneVerificationComponent2
import errors2.NetworkErrorMapper
import registration.RegistrationStrings
import app.resources.ResourceProvider
import app.navigation.phone.PhoneVerificationRoute
import phoneverification.sendsms.SendSmsModule
import supportchat.SupportChatManager
import java.io.Serializable
import javax.inject.Inject

class VerifyPhoneNumberSendSmsViewModel(
    parentComponent: PhoneVerificationComponent2,
    private val request: VerifyPhoneNumberRequest
) : BaseComposeScreenViewModel<ViewState, ViewEvent>() {

    /**
     * Exposed to the base class as screenResources, so it must be injected before anything reads
     * that property.
     */
    @Inject
    lateinit var navigator: ComposeRootDependencies

    override val screenResources: ComposeRootDependencies get() = navigator

    /**
     * Supplies the initial UI data, which for this screen is always the empty state.
     */
    @Inject
    override lateinit var uiStateReducer: SendSmsStateReducer

    @Inject
    lateinit var initSendSms: InitSendSms

    @Inject
    lateinit var verifyPhoneNumberSendCode: VerifyPhoneNumberSendCode

    @Inject
    lateinit var stringResources: ResourceProvider

    @Inject
    lateinit var interactor: PhoneVerificationAnalytics

    /**
     * Used here only to refresh the support chat context after a link in the attempts-limit dialog
     * is tapped.
     */
    @Inject
    lateinit var verificationCheckUseCase: SupportChatManager

    init {
        // bind must run before the task below, because every @Inject field is lateinit and reading
        // one before injection throws UninitializedPropertyAccessException.
        parentComponent.createFeature(SendSmsModule())
            .bind(this)
        launchTaskWithProgress {
            // Setup finishes before the code is sent, since both calls run one after the other in
            // the same task.
            initSendSms.execute()
            sendCode()
        }
    }

    private suspend fun sendCode() {
        // Set only by the ErrorMessage, NetworkError, SendError and ResponseError branches. Every
        // other result leaves it null, so those results are never tracked below.
        var error: String? = null
        // Passes false on every call, including the retry from the network error dialog.
        when (val result = verifyPhoneNumberSendCode.execute(false)) {
            is VerifyPhoneNumberSendCode.Result.ErrorMessage -> {
                error = result.errorDescription
                // Request code 2 makes onNavigationResult close the screen, whatever action the
                // dialog returns.
                requestDialog(
                    dialogRequest = ComposeInfoDialogRequest(
                        title = result.errorDescription,
                        negativeButtonLabel = stringResources.getString(RegistrationStrings.ok)
                    ),
                    requestCode = 2
                )
            }
            is VerifyPhoneNumberSendCode.Result.AttemptsLimit -> {
                // The message is rendered as HTML with styled links. Tapping a link returns
                // UrlClicked under request code 5, which starts the support chat flow. error stays
                // null, so nothing is tracked for this case.
                requestDialog(
                    dialogRequest = ComposeInfoDialogRequest(
                        title = stringResources.getString(RegistrationStrings.attemptsLimitMessage),
                        messageSupportHtml = true,
                        negativeButtonLabel = stringResources.getString(RegistrationStrings.ok),
                        htmlLinkStyle = ComposeInfoDialogRequest.LinkStyle2.Normal(DesignColors.color62)
                    ),
                    requestCode = 5
                )
            }
            is VerifyPhoneNumberSendCode.Result.NetworkError -> {
                // The mapped text is stored for tracking and is mapped a second time for the
                // dialog title.
                error = NetworkErrorMapper.map(result.networkError, stringResources)
                // Only this dialog has a neutral retry button; under request code 1 that button
                // re-runs sendCode.
                requestDialog(
                    dialogRequest = ComposeInfoDialogRequest(
                        title = NetworkErrorMapper.map(result.networkError, stringResources),
                        negativeButtonLabel = stringResources.getString(RegistrationStrings.ok),
                        neutralButtonLabel = stringResources.getString(RegistrationStrings.retry)
                    ),
                    requestCode = 1
                )
            }
            is VerifyPhoneNumberSendCode.Result.SendError -> {
                error = result.errorDescription
                // The positive button offers logout. Request code 3 turns that button into a
                // logout request and any other action into navigating back.
                requestDialog(
                    dialogRequest = ComposeInfoDialogRequest(
                        title = result.errorDescription,
                        negativeButtonLabel = stringResources.getString(RegistrationStrings.ok),
                        positiveButtonLabel = stringResources.getString(RegistrationStrings.logout)
                    ),
                    requestCode = 3
                )
            }
            is VerifyPhoneNumberSendCode.Result.ResponseError -> {
                error = result.errorDescription
                // Request code 4 closes the screen whichever button is pressed.
                requestDialog(
                    dialogRequest = ComposeInfoDialogRequest(
                        title = result.errorDescription,
                        negativeButtonLabel = stringResources.getString(RegistrationStrings.ok)
                    ),
                    requestCode = 4
                )
            }
            is VerifyPhoneNumberSendCode.Result.PhoneAlreadyVerified -> {
                postActivityResult(
                    VerifyPhoneNumberResult.Success(
                        formattedPhoneNumber = result.formattedPhone
                    )
                )
            }
            is VerifyPhoneNumberSendCode.Result.PhoneVerified -> {
                postActivityResult(VerifyPhoneNumberResult.AlreadyActivated)
            }
            is VerifyPhoneNumberSendCode.Result.Success -> {

                // Maps the opening source to an analytics location. For example, both FLEX_FORM
                // and UNKNOWN report TASK_CREATION_FORM. The when covers every enum value, so a
                // new opening source will not compile until it is mapped here.
                val location = when (request.openingSource) {
                    VerifyPhoneNumberRequest.OpeningSource.VERIFICATION_FORM -> InputPhoneSuccessEvent.Location.VERIFICATION_FORM
                    VerifyPhoneNumberRequest.OpeningSource.FLEX_FORM -> InputPhoneSuccessEvent.Location.TASK_CREATION_FORM
                    VerifyPhoneNumberRequest.OpeningSource.USER_PROFILE -> InputPhoneSuccessEvent.Location.USER_PROFILE
                    VerifyPhoneNumberRequest.OpeningSource.UNKNOWN -> InputPhoneSuccessEvent.Location.TASK_CREATION_FORM
                }
                interactor.trackInputPhoneSuccess(
                    location = location,
                    isFlashCall = result.isFlashCall,
                    isTelegram = result.isTelegram
                )
                // Opens code entry with removePreviousEntries set, which asks navigation to drop
                // earlier back-stack entries.
                navigateToScreen(
                    route = PhoneVerificationRoute.EnterCodeScreen.routeName,
                    removePreviousEntries = true
                )
            }
        }
        // Error text is tracked only when the screen was opened from the verification form, and
        // null or blank text is skipped. For example, an AttemptsLimit result never reaches
        // trackContactsError.
        if (request.openingSource == VerifyPhoneNumberRequest.OpeningSource.VERIFICATION_FORM &&
            !error.isNullOrBlank()
        ) {
            interactor.trackContactsError(phoneError = error)
        }
    }

    /**
     * This screen sends no view events, so every event is ignored.
     */
    override fun handleEvent(event: ViewEvent) = Unit

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?
    ) {
        // A null or unlisted request code falls through and does nothing.
        when(requestCode) {
            // attempts limit dialog
            5 -> {
                // Each cast assumes that the code carries an info dialog result; any other result
                // type would throw ClassCastException.
                val result = requestResult as ComposeInfoDialogResult
                // Only a link tap continues the flow; any other action closes the screen.
                when(result.action) {
                    is ComposeInfoDialogResult.Action.UrlClicked -> {
                        launchTaskWithProgress {
                            // Unavailable offers the browser through dialog 6. Failed shows the
                            // error and leaves the screen open. Updated opens the chat.
                            when (val result = verificationCheckUseCase.updateChatContext()) {
                                is SupportChatManager.UpdateChatContextResult.Unavailable ->
                                    requestDialog(
                                        dialogRequest = ComposeInfoDialogRequest(
                                            title = stringResources.getString(RegistrationStrings.supportChatUnavailable),
                                            negativeButtonLabel = stringResources.getString(RegistrationStrings.cancel),
                                            positiveButtonLabel = stringResources.getString(RegistrationStrings.openInBrowser)
                                        ),
                                        requestCode = 6
                                    )
                                is SupportChatManager.UpdateChatContextResult.Failed ->
                                    showError(result.error)
                                is SupportChatManager.UpdateChatContextResult.Updated -> {
                                    // Opens the support chat, then closes this screen.
                                    requestActivity(SupportChatRequest)
                                    navigateBack()
                                }
                            }
                        }
                    }
                    else -> navigateBack()
                }
            }
            // support chat unavailable dialog
            6 -> {
                // The positive button of the support-chat-unavailable dialog opens the support chat
                // URL in an external browser.
                val result = requestResult as ComposeInfoDialogResult
                // Any other action leaves the screen open, because no branch here navigates back.
                if (result.action is ComposeInfoDialogResult.Action.PositivePressed) {
                    requestActivity(OpenExternalBrowserRequest(url = ServerUrlResolver.supportChatUrl()))
                }
            }
            // response error dialog
            4 -> {
                navigateBack()
            }
            // failure dialog
            2 -> {
                navigateBack()
            }
            // send error dialog
            3 -> {
                val result = requestResult as ComposeInfoDialogResult
                if (result.action is ComposeInfoDialogResult.Action.PositivePressed) {
                    // For the positive button, logout is requested in place of navigating back.
                    requestActivity(LauncherRequest.LogoutRequest)
                    return
                } else {
                    navigateBack()
                }
            }
            // network error dialog
            1 -> {
                val result = requestResult as ComposeInfoDialogResult
                // Retry sends a new code request under a progress indicator and keeps the screen
                // open; any other action closes it.
                if (result.action is ComposeInfoDialogResult.Action.NeutralPressed) {
                    launchTaskWithProgress {
                        sendCode()
                    }
                    return
                } else {
                    navigateBack()
                }
            }
        }
    }

    companion object {
        /**
         * Builds a factory tied to this request and parent component. It ignores modelClass and
         * always builds this view model, so it must only be used to obtain this type.
         */
        fun create(
            parentComponent: PhoneVerificationComponent2,
            request: VerifyPhoneNumberRequest
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return VerifyPhoneNumberSendSmsViewModel(parentComponent, request) as T
                }
            }
        }
    }
}
