/*
 * Drives the additional-info sign-up screen by turning view callbacks into calls on the init,
 * update, validate and upload interactors and pushing each outcome to the UI under an
 * AdditionalInfoState reason. On first connection it seeds the form from the request's user and
 * validates it. After that, every email or name edit updates the stored value, revalidates and
 * clears that field's error. Submit and continue share one path that validates, shows field
 * errors, uploads the remaining request data, then loads the session and opens the success screen
 * or reports the failure.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation

import analytics.core.EventHandler
import app.analytics.events.PersonalInfoFormOpenEvent
import app.analytics.events.RegistrationSuccessEvent
import app.session.SessionLoader
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.InitAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UpdateAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UploadAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.UploadAdditionalInfoSignUp.UploadResult
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.interactors.ValidateAdditionalInfoSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.webView.WebViewRequest
import kotlin.coroutines.CoroutineContext

class AdditionalInfoSignUpController(
    defaultCoroutineContext : CoroutineContext,
    uiUpdater               : UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val request: AdditionalInfoSignUpRequest,
    private val router: AuthNavigator,
    private val initAdditionalInfoSignUp: InitAdditionalInfoSignUp,
    private val updateAdditionalInfoSignUp: UpdateAdditionalInfoSignUp,
    private val validateAdditionalInfoSignUp: ValidateAdditionalInfoSignUp,
    private val uploadAdditionalInfoSignUp: UploadAdditionalInfoSignUp,
    private val userComponentInitializer: SessionLoader,
    private val analyticsManager: EventHandler,
    private val serverUrlResolver: ServerUrlResolver,
    ) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * A first connection logs the form-open event and seeds the form; any later reconnect only
     * replays the current data under the Init reason.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            analyticsManager.handleEvent(PersonalInfoFormOpenEvent)
            // The work runs as a task whose update carries the Init reason, so the presenter fills
            // the email and name fields from the seeded state.
            launchTaskAndUpdate(AdditionalInfoState.Init) {
                val emailOrPhone = request.user.email
                val name = request.user.firstName

                initAdditionalInfoSignUp.execute(name = name, email = emailOrPhone)

                // Validating right after seeding lets the presenter compute the button's enabled
                // state before the user types anything.
                validateAdditionalInfoSignUp.validateFields()
            }
        } else {
            // Just update the view with the current data
            updateUi(AdditionalInfoState.Init)
        }
    }

    fun updateButtonBubble(isOpen: Boolean) {
        // The visibility sent is the inverse of the flag: isOpen true sends isVisible false, and
        // isOpen false sends isVisible true.
        sendAction(ButtonBubbleEvent.ButtonBubbleVisibility(!isOpen))
    }

    fun onEmailChanged(email: String) {
        launchTask {
            updateAdditionalInfoSignUp.updateEmail(email)

            validateAdditionalInfoSignUp.validateFields()

            // Only this field's error indicator is cleared while the user edits it; the button's
            // enabled state still follows the fresh validation.
            updateUi(AdditionalInfoState.ResetEmailErrorState)
        }
    }

    fun onNameChanged(name: String) {
        launchTask {
            updateAdditionalInfoSignUp.updateName(name)

            validateAdditionalInfoSignUp.validateFields()

            updateUi(AdditionalInfoState.ResetNameErrorState)
        }
    }

    /**
     * Submit and continue both go through the same validate-and-upload path.
     */
    fun onSubmitClicked() {
        validateAndUpload()
    }

    fun onContinueClicked() {
        validateAndUpload()
    }

    fun openWebView() {
        val request = WebViewRequest(
            "", serverUrlResolver.termsUrl()
        )
        navigateTo(request)
    }

    private fun validateAndUpload() {
        launchTask {
            validateAdditionalInfoSignUp.validateFields()

            // CheckErrors makes the presenter show the error flags produced by the validation just
            // above.
            updateUi(AdditionalInfoState.CheckErrors)

            withProgress {
                // Last name, sex, avatar guid and the social token and network come from the
                // request, not from the edited fields.
                val result = uploadAdditionalInfoSignUp.execute(request.user.lastName, request.user.sex, request.user.tempAvatarGuid, request.socialToken, request.socialNetwork)
                when (result) {
                    is UploadResult.Success -> {
                        // The session is loaded with the returned user id and msid before the
                        // success event is logged and the success screen is shown.
                        userComponentInitializer.loadSession(result.currentUserId, result.msid)
                        analyticsManager.handleEvent(RegistrationSuccessEvent(request.authMethod.method))
                        router.showSuccessSignUpScreen()
                    }
                    is UploadResult.Error -> showError(result.error)
                    is UploadResult.EmailAlreadyExists -> showMessage(result.message)
                    is UploadResult.InvalidData -> updateUi(AdditionalInfoState.CheckErrors)
                }
            }
        }
    }
}
