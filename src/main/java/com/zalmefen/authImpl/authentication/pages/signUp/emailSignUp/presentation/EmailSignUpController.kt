/*
 * Drives the email sign-up screen. Field edits go to the update interactor, and the submit button
 * runs the upload interactor, whose result decides where to navigate or what to show. When a
 * navigationAction was supplied, success opens the navigation menu, through a push-permission
 * prompt when one is due. Without one, success logs a registration event and the auth navigator
 * shows its success screen. An email-taken result opens an info dialog, whose positive answer
 * comes back through onNavigationResult and opens sign-in. The first view connection runs the init
 * interactor, and later connections only refresh the UI.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation

import activityNavigation.ItemTexts
import analytics.core.EventHandler
import app.analytics.events.RegistrationSuccessEvent
import app.resources.ResourceProvider
import com.zalmefen.analytics.AuthMethod
import com.zalmefen.auth.AuthRequest
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.InitEmailSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UpdateEmailSignUp
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.interactors.UploadEmailSignUp
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.pushPermission.PushPermissionRequest
import com.zalmefen.utils.exhaustive
import com.zalmefen.webView.WebViewRequest
import push.PushPermissionManager
import profile.GetCurrentProfile
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class EmailSignUpController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val emailSignUpAnalytics: EmailSignUpAnalytics,
    private val navigationAction: NavigationAction?,
    private val authRouter: AuthNavigator,
    private val resourcesManager: ResourceProvider,
    private val initEmailSignUp: InitEmailSignUp,
    private val updateEmailSignUp: UpdateEmailSignUp,
    private val serverUrlResolver: ServerUrlResolver,
    private val uploadEmailSignUp: UploadEmailSignUp,
    private val analyticsManager: EventHandler,
    private val getCurrentProfile: GetCurrentProfile,
    private val pushPermissionManager: PushPermissionManager
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    fun updateButtonBubbleVisibility(isOpen: Boolean) {
        // The flag is inverted, so isOpen = true sends isVisible = false and isOpen = false sends
        // isVisible = true.
        sendAction(ButtonBubbleState.ButtonBubbleVisibility(!isOpen))
    }

    fun onEmailChanged(email: String) {
        // Each edit starts its own coroutine, so this call returns at once without waiting for the
        // interactor.
        launch {
            updateEmailSignUp.updateEmail(email)
        }
    }

    fun onNameChanged(name: String) {
        launch {
            // Only the name is trimmed: "  Ann " is stored as "Ann", while the email is forwarded
            // exactly as typed.
            updateEmailSignUp.updateName(name.trim())
        }
    }

    fun openWebView() {
        // Opens the terms URL from the server resolver with an empty toolbar title.
        navigateTo(
            WebViewRequest(
                toolbarTitle = "",
                url = serverUrlResolver.termsUrl(),
            )
        )
    }

    fun onSignUpButtonClicked() {
        launchTaskWithProgress {
            // The when is an expression ended by exhaustive, so every Result subtype must have a
            // branch. InvalidData only refreshes the UI and sends no analytics.
            when (val uploadResult = uploadEmailSignUp.execute()) {
                is UploadEmailSignUp.Result.Success -> {
                    // With no message this records the submit as successful (success = 1).
                    emailSignUpAnalytics.trackError()
                    if (navigationAction != null) {
                        // One request serves both branches: it goes either straight to navigation
                        // or inside the push-permission request.
                        val request = NavigationMenuRequest(
                            clearBackStack = true,
                            navigationAction = navigationAction
                        )
                        if (pushPermissionManager.shouldRequest()) {
                            navigateTo(PushPermissionRequest(request, null))
                        } else {
                            navigateTo(request)
                        }
                    } else {
                        // Only the branch without a navigationAction logs
                        // RegistrationSuccessEvent.
                        analyticsManager.handleEvent(RegistrationSuccessEvent(AuthMethod.EMAIL.method))
                        authRouter.showSuccessSignUpScreen()
                    }
                }

                is UploadEmailSignUp.Result.InvalidData -> updateUi()
                is UploadEmailSignUp.Result.EmailAlreadyExists -> {
                    // The server message is logged as a failure and shown in a dialog. The dialog
                    // is tagged with NEGATIVE_REQUEST_CODE so that its answer is recognised in
                    // onNavigationResult.
                    emailSignUpAnalytics.trackError(uploadResult.message)
                    showInfoDialog(
                        InfoDialogRequest(
                            message = uploadResult.message,
                            positiveButtonLabel = resourcesManager.getString(ItemTexts.positiveButton),
                            negativeButtonLabel = resourcesManager.getString(ItemTexts.negativeButton)
                        ),
                        requestCode = NEGATIVE_REQUEST_CODE
                    )
                }

                is UploadEmailSignUp.Result.Error -> {
                    // Network errors go to the base controller's error display, and no analytics
                    // event is sent.
                    showError(uploadResult.networkError)
                }
            }.exhaustive
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Only the positive action of that dialog opens sign-in, passing the same navigationAction
        // along. Every other result is ignored.
        if (requestCode == NEGATIVE_REQUEST_CODE &&
            requestResult is InfoDialogResult &&
            requestResult.action == InfoDialogResult.Action.PositivePressed
        ) {
            // navigationAction may be null, and it is passed on unchanged.
            navigateTo(
                AuthRequest(
                    type = AuthRequest.Type.SIGN_IN,
                    action = navigationAction,
                )
            )
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Init runs only on the first connection. Reconnections keep the existing state and only
        // redraw it.
        if (isFirstConnection) {
            launch {
                initEmailSignUp.execute()
            }
        } else {
            updateUi()
        }
    }

    companion object {
        /**
         * Ties the email-taken dialog to its result. A result with any other request code is
         * ignored.
         */
        private const val NEGATIVE_REQUEST_CODE = 1
    }
}
