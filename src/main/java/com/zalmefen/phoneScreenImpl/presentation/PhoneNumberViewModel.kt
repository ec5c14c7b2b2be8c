/*
 * View model for the phone number screen, with its UI state supplied by PhoneNumberUiStateReducer.
 * It loads the number once at construction and again on reload, saves each edit through
 * UpdatePhoneNumber, and on save opens phone verification. The support chat click either opens the
 * chat, shows an error, or asks through a dialog whether to open support in the browser.
 * Verification and dialog outcomes come back in onNavigationResult, matched by the request code
 * sent with each request, where they either finish the screen with a result or open the browser.
 */
package com.zalmefen.phoneScreenImpl.presentation

import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreen.PhoneNumberResult
import com.zalmefen.phoneScreenImpl.interactors.GetPhoneNumber
import com.zalmefen.phoneScreenImpl.interactors.InitPhoneNumber
import com.zalmefen.phoneScreenImpl.interactors.UpdatePhoneNumber
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.supportChat.SupportChatRequest
import java.io.Serializable
import app.resources.ResourceProvider
import com.zalmefen.R as SR
import supportchat.SupportChatManager

internal class PhoneNumberViewModel(
    override val uiStateReducer: PhoneNumberUiStateReducer,
    private val baseViewModelDependencies: ComposeRootDependencies,
    private val initPhoneNumber: InitPhoneNumber,
    private val updatePhoneNumber: UpdatePhoneNumber,
    private val getPhoneNumber: GetPhoneNumber,
    private val request: PhoneNumberRequest,
    private val supportChatManager: SupportChatManager,
    private val resourcesManager: ResourceProvider
) : BaseComposeScreenViewModel<ScreenState, ScreenEvent>() {

    companion object {
        /**
         * These codes tag outgoing requests so onNavigationResult can tell which flow a returning
         * result belongs to; they must stay distinct.
         */
        private const val REQUEST_CODE_UNAVAILABLE_CHAT = 0
        private const val REQUEST_CODE_VERIFY_NUMBER = 1
    }

    init {
        // Runs the initial load as soon as the view model is created, with a progress indicator,
        // the same task that ReloadClickEvent repeats.
        launchTaskWithProgress { initPhoneNumber.execute() }
    }

    override val screenResources: ComposeRootDependencies
        get() = baseViewModelDependencies

    override fun handleEvent(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.OnPhoneNumberChanged -> {
                // Fires on every edit and passes the raw input to UpdatePhoneNumber; unlike load
                // and support chat, it runs without launchTaskWithProgress.
                launchTaskAndUpdate {
                    updatePhoneNumber.execute(event.number)
                }
            }
            ScreenEvent.ReloadClickEvent -> {
                launchTaskWithProgress { initPhoneNumber.execute() }
            }
            ScreenEvent.SaveButtonClickEvent -> {
                launchTask {
                    // The number is read again through GetPhoneNumber rather than taken from the
                    // UI state; an Empty result makes the click do nothing.
                    when (val data = getPhoneNumber.execute()) {
                        GetPhoneNumber.Result.Empty -> Unit
                        is GetPhoneNumber.Result.Success -> {
                            requestActivity(
                                VerifyPhoneNumberRequest(data.phoneNumber, when (request.source) {
                                    PhoneNumberRequest.OpeningSource.USER_PROFILE -> VerifyPhoneNumberRequest.OpeningSource.USER_PROFILE
                                    PhoneNumberRequest.OpeningSource.UNKNOWN -> VerifyPhoneNumberRequest.OpeningSource.UNKNOWN
                                }),
                                REQUEST_CODE_VERIFY_NUMBER
                            )
                        }
                    }
                }
            }

            ScreenEvent.SupportChatClick -> {
                launchTaskWithProgress {
                    // Each of the three outcomes leads somewhere different: a dialog offering the
                    // browser, an error message, or the in-app support chat.
                    when (val result = supportChatManager.updateChatContext()) {
                        is SupportChatManager.UpdateChatContextResult.Unavailable -> {
                            // The dialog's outcome returns through onNavigationResult under
                            // REQUEST_CODE_UNAVAILABLE_CHAT.
                            requestDialog(
                                ComposeInfoDialogRequest(
                                    title = resourcesManager.getString(SR.string.phone_screen_support_chat_unavailable_message),
                                    positiveButtonLabel = resourcesManager.getString(SR.string.open_support_in_browser),
                                    negativeButtonLabel = resourcesManager.getString(SR.string.cancel)
                                ),
                                REQUEST_CODE_UNAVAILABLE_CHAT
                            )
                        }

                        is SupportChatManager.UpdateChatContextResult.Failed -> {
                            showError(result.error)
                        }

                        is SupportChatManager.UpdateChatContextResult.Updated -> {
                            requestActivity(SupportChatRequest)
                        }
                    }
                }
            }
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        // The type check both filters out other results and smart-casts requestResult so the when
        // below can match the verification outcomes exhaustively.
        if (requestCode == REQUEST_CODE_VERIFY_NUMBER && requestResult is VerifyPhoneNumberResult) {
            when (requestResult) {
                is VerifyPhoneNumberResult.AlreadyActivated -> {
                    // An already activated number finishes the screen with a null payload, whereas
                    // Success returns the formatted number to the caller; Canceled leaves the user
                    // on this screen.
                    postActivityResult(null)
                }
                is VerifyPhoneNumberResult.Canceled -> {
                    //nothing to do
                }
                is VerifyPhoneNumberResult.Success -> {
                    postActivityResult(PhoneNumberResult(requestResult.formattedPhoneNumber))
                }
            }
        }

        // Runs for any result that carries this code, and requestResult is not inspected, so every
        // returning dialog result opens the support chat URL in an external browser.
        if (requestCode == REQUEST_CODE_UNAVAILABLE_CHAT) {
            requestActivity(OpenExternalBrowserRequest(ServerUrlResolver.supportChatUrl()))
        }
    }

}
