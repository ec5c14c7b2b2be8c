/*
 * Drives the extra-details form shown after web SMS sign-up. Each edit to name, email or the
 * data-processing check is stored, then all fields are revalidated, then the UI is redrawn with a
 * reason tied to that field. Submitting validates the form and, if it is valid, uploads it with
 * values carried by the incoming request. On success it logs analytics, loads the session, creates
 * a referral when a token exists and opens the success screen. The controller holds no form values
 * itself; it calls the interactors in the order update, validate, redraw.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation

import app.analytics.events.PersonalInfoFormOpenEvent
import app.analytics.events.RegistrationSuccessEvent
import app.auth.token.TokenStorage
import app.resources.ResourceProvider
import app.session.SessionLoader
import analytics.core.EventHandler
import com.zalmefen.app.navigation.ExternalUrlRequest
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.InitWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UpdateWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.UploadWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.ValidateWebAuthAdditionalInfo
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.userReferrals.CreateReferral
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.webView.WebViewRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import webauth.WebAuthNavigator

class WebAuthAdditionalInfoController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: WebAuthAdditionalInfoRequest,
    private val router: WebAuthNavigator,
    private val initWebAuthAdditionalInfo: InitWebAuthAdditionalInfo,
    private val updateWebAuthAdditionalInfo: UpdateWebAuthAdditionalInfo,
    private val validateWebAuthAdditionalInfo: ValidateWebAuthAdditionalInfo,
    private val uploadWebAuthAdditionalInfo: UploadWebAuthAdditionalInfo,
    private val userComponentInitializer: SessionLoader,
    private val serverUrlResolver: ServerUrlResolver,
    private val analyticsManager: EventHandler,
    private val getInstallReferrer: TokenStorage,
    private val createReferral: CreateReferral,
    private val webSmsAuthRequest: WebSmsAuthRequest,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onNameChanged(name: String) {
        launchSafely {
            updateWebAuthAdditionalInfo.updateName(name)
            // Validation runs again after every edit so the stored result matches the newest
            // value, and the redraw reason names only this field rather than CheckErrors for the
            // whole form.
            validateWebAuthAdditionalInfo.validateFields()
            updateUi(AdditionalInfoUpdateReason.ResetNameErrorState)
        }
    }

    fun onEmailTextChanged(email: String) {
        launchSafely {
            updateWebAuthAdditionalInfo.updateEmail(email)
            validateWebAuthAdditionalInfo.validateFields()
            updateUi(AdditionalInfoUpdateReason.ResetEmailErrorState)
        }
    }

    fun onPdnCheckChange(isChecked: Boolean) {
        launchSafely {
            updateWebAuthAdditionalInfo.updatePdnCheck(isChecked)
            validateWebAuthAdditionalInfo.validateFields()
            updateUi(AdditionalInfoUpdateReason.ResetPdnErrorState)
        }
    }

    fun onAdsCheckChange(isChecked: Boolean) {
        launchSafely {
            // The ads check is stored only; unlike the other inputs it is neither revalidated nor
            // redrawn.
            updateWebAuthAdditionalInfo.updateAdsCheck(isChecked)
        }
    }

    fun openTermsPage() {
        navigateTo(
            WebViewRequest(
                url = serverUrlResolver.personalDataUrl()
            )
        )
    }

    fun openPrivacyPage() {
        navigateTo(
            WebViewRequest(
                url = serverUrlResolver.termsUrl()
            )
        )
    }

    fun openExternalUrl() {
        navigateTo(ExternalUrlRequest(serverUrlResolver.advAgreementUrl()))
    }

    /**
     * Both buttons run the same validate-then-upload path.
     */
    fun onContinueClick() {
        validateAndUpload()
    }

    fun onSubmitClick() {
        validateAndUpload()
    }

    fun onToggleExpanded(isOpen: Boolean) {
        // The flag is inverted, so the bubble shows while the section is closed: isOpen = true
        // sends visibility false.
        sendAction(ButtonBubbleState.ButtonBubbleVisibility(!isOpen))
    }

    private fun validateAndUpload() {
        launch {
            // Validation runs outside withProgress. The CheckErrors redraw comes before the early
            // return, so errors are shown even when upload is skipped.
            val result = validateWebAuthAdditionalInfo.validateFields()
            updateUi(AdditionalInfoUpdateReason.CheckErrors)
            // Only an Error result stops here; any other result goes on to the upload.
            if (result == ValidateWebAuthAdditionalInfo.ValidationResult.Error) return@launch
            // Only the upload and what follows from it run under withProgress, so validation never
            // triggers the progress state.
            withProgress {
                // The edited name, email and checks are not arguments here; only the request's
                // last name, sex, avatar guid, social token, social network and promocode are
                // passed.
                val uploadResult = uploadWebAuthAdditionalInfo.execute(
                    request.user.lastName,
                    request.user.sex,
                    request.user.tempAvatarGuid,
                    request.socialToken,
                    request.socialNetwork,
                    request.promocode
                )
                when (uploadResult) {
                    is UploadWebAuthAdditionalInfo.Result2.Success -> {
                        analyticsManager.handleEvent(RegistrationSuccessEvent(request.authMethod.method))
                        // The session is loaded from the upload's user id and msid before the
                        // referral call and navigation, so both of those run after the session
                        // exists.
                        userComponentInitializer.loadSession(
                            uploadResult.currentUserId,
                            uploadResult.msid
                        )
                        // The install referrer wins; the auth request's token is only a fallback
                        val referralToken = getInstallReferrer.loadToken() ?: webSmsAuthRequest.referralToken
                        // If the install referrer is null but the request holds a token, the
                        // request token is used; if both are null, no referral is created.
                        if (referralToken != null) {
                            createReferral.execute(referralToken)
                        }
                        router.showSuccessSignUpScreen()
                    }

                    is UploadWebAuthAdditionalInfo.Result2.Error -> {
                        // Upload failures go through showError, while a duplicate email is shown
                        // as a plain message from the result.
                        showError(uploadResult.error)
                    }

                    is UploadWebAuthAdditionalInfo.Result2.EmailAlreadyExists ->
                        showMessage(uploadResult.message)

                    else -> {}
                }
            }
        }
    }

    /**
     * Only the first connection sends the form-open event and fills the form from the request's
     * name and email. Later connections only redraw with the same reason and do not re-run init.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            analyticsManager.handleEvent(PersonalInfoFormOpenEvent)
            // Init fills the form from the request's first name and email, turning nulls into
            // empty strings before the interactor sees them.
            launchTaskAndUpdate(AdditionalInfoUpdateReason.Init) {
                initWebAuthAdditionalInfo.execute(
                    request.user.firstName.orEmpty(),
                    request.user.email.orEmpty()
                )
            }
        } else {
            // Reconnection reuses the Init reason only to redraw; the interactor is not called
            // again.
            updateUi(AdditionalInfoUpdateReason.Init)
        }
    }
}
