/*
 * Drives the password recovery screen. Email edits are stored and revalidated through interactors.
 * validateAndRecover runs the recovery call and turns each outcome into an info dialog, or hands a
 * network error to the base controller. The dialog's request code then decides the follow-up in
 * onNavigationResult. On the first connection the interactors are seeded from request.email before
 * the first Init update. Any recovery attempt reads the validation outcome through
 * getRecoverPasswordInfo, so validateEmail must run before that read.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation

import activityNavigation.ItemTexts
import app.resources.ResourceProvider
import com.zalmefen.auth.AuthRequest
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.ExecuteRecoverPassword
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.GetRecoverPasswordInfo
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.InitRecoverPassword
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.UpdateRecoverPassword
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors.ValidateEmailRecoverPassword
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.navigation.RecoverPasswordRequest
import com.zalmefen.authImpl.authentication.presentation.AuthNavigator
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class RecoverPasswordController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: RecoverPasswordRequest,
    private val resourcesManager: ResourceProvider,
    private val authRouter: AuthNavigator,
    private val navigationAction: NavigationAction?,
    private val initRecoverPassword: InitRecoverPassword,
    private val validateEmailRecoverPassword: ValidateEmailRecoverPassword,
    private val updateRecoverPassword: UpdateRecoverPassword,
    private val getRecoverPasswordInfo: GetRecoverPasswordInfo,
    private val executeRecoverPassword: ExecuteRecoverPassword,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {


    /*
    Actions
     */

    fun onEmailTextChanged(email: String) {
        // The new text is stored first and validated second, in one task. validateEmail takes no
        // argument, so running it first would check the previous value.
        launchTask {
            updateRecoverPassword.updateEmail(email)
            validateEmailRecoverPassword.validateEmail()
        }
    }

    /**
     * Recover and retry share one path, so a retry revalidates the current email before sending
     * again.
     */
    fun onRecoverClick() = validateAndRecover()

    fun onRetryClick() = validateAndRecover()

    /*
    Implementation
     */

    private fun validateAndRecover() {
        launchTask {
            // Validation is repeated here instead of relying on the last edit, so a click with no
            // edit since init is still checked. On an email error the task returns before
            // withProgress, so no progress is shown and no request is sent.
            validateEmailRecoverPassword.validateEmail()
            if (getRecoverPasswordInfo.execute().hasEmailError) return@launchTask
            withProgress {
                // Exactly three outcomes are handled: Success, EmailNotFound and Error.
                when (val result = executeRecoverPassword.execute()) {
                    is ExecuteRecoverPassword.Result.Success -> {
                        //success
                        val message = resourcesManager.getString(ItemTexts.recoverSuccessMessage).format(result.email)
                        // result.email, not the typed text, fills the format placeholder of the
                        // success message. The dialog has only a positive button.
                        InfoDialogRequest(
                            message = message,
                            positiveButtonLabel = resourcesManager.getString(ItemTexts.recoverSuccessButton),
                        ).let {
                            // Request code 1 must match the success branch in onNavigationResult.
                            showInfoDialog(it, 1)
                        }
                    }

                    is ExecuteRecoverPassword.Result.EmailNotFound -> {
                        // The message comes from the result itself. Two localized buttons are
                        // offered.
                        InfoDialogRequest(
                            message = result.message,
                            negativeButtonLabel = resourcesManager.getString(ItemTexts.emailNotFoundNegativeButton),
                            positiveButtonLabel = resourcesManager.getString(ItemTexts.emailNotFoundPositiveButton),
                        ).let {
                            // Request code 0 routes the button choice to the email-not-found
                            // branch in onNavigationResult.
                            showInfoDialog(it, 0)
                        }
                    }

                    is ExecuteRecoverPassword.Result.Error -> handleNetworkError(result.networkError)
                }
            }
        }
    }


    /*
    Navigation
     */

    //results

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // A null or any other request code falls through and does nothing.
        when (requestCode) {
            // dialog shown when the email was not found
            0 -> {
                // A result that is not an InfoDialogResult gives a null action and lands in else.
                // A negative press also ends there and leaves the screen open.
                when (val action = (requestResult as? InfoDialogResult)?.action) {
                    is InfoDialogResult.Action.PositivePressed -> {
                        // Sign-up is opened with the same navigationAction, which may be null,
                        // before this screen is closed.
                        navigateTo(
                            AuthRequest(
                                type = AuthRequest.Type.SIGN_UP,
                                action = navigationAction
                            )
                        )
                        authRouter.closeCurrentScreen()
                    }

                    is InfoDialogResult.Action.NeutralPressed -> validateAndRecover()
                    else -> Unit
                }
            }

            // dialog shown after a successful recovery
            1 -> {
                // Any button on the success dialog leaves the screen.
                authRouter.closeCurrentScreen()
            }
        }

    }

    /*
    Lifecycle
     */

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The first connection seeds state from request.email and validates it inside one
        // Init-tagged task. That way the presenter shows the email and sets submit from the
        // validation outcome.
        if (isFirstConnection) {
            launchTaskAndUpdate(RecoverPasswordUpdateReason.Init) {
                initRecoverPassword.execute(request.email)
                validateEmailRecoverPassword.validateEmail()
            }
        } else {
            // Later connections update the UI with Init instead of reloading, so request.email
            // is not applied again.
            updateUi(RecoverPasswordUpdateReason.Init)
        }
    }

    companion object
}
