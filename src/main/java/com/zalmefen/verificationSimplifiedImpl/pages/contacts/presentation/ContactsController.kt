/*
 * Drives one step of a form that collects contact details: a main-button click validates the input
 * and, if it is valid, uploads it. Each upload outcome leads to one action: move to the next step,
 * show a network error or a dialog, record field errors and refresh the UI, or open phone
 * verification. A successful or already-activated phone verification comes back through
 * onNavigationResult and runs the upload again. Phone edits are passed to UpdateVerification as
 * they happen.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.contacts.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.success
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors.UploadContacts
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors.ValidateContacts
import app.resources.ResourceProvider
import verificationNavigation.Router
import strings.CommonStrings
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class ContactsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val updateVerification: UpdateVerification,
    private val validateContacts: ValidateContacts,
    private val router: Router,
    private val uploadContacts: UploadContacts,
    private val resourcesManager: ResourceProvider,
    private val verificationAnalytics: VerificationAnalytics
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Analytics for the step fire only when the view is visible, but the UI is refreshed on every
     * connection.
     */
    override fun onViewConnected(visible: Boolean) {
        if (visible) {
            verificationAnalytics.trackContactsStep()
        }
        updateUi()
    }

    /**
     * Only a VERIFY_PHONE result of Success or AlreadyActivated re-runs the upload; any other code
     * or result, null included, leaves the form unchanged.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            RequestCodes.VERIFY_PHONE -> {
                when (requestResult) {
                    is VerifyPhoneNumberResult.Success,
                    is VerifyPhoneNumberResult.AlreadyActivated -> launchCoroutine { uploadForm() }
                }
            }
        }
    }

    /**
     * Runs inside withProgress, and each branch of ExecuteResult is handled here, so a new result
     * type also needs a branch here.
     */
    private suspend fun uploadForm() = withProgress {
        when (val uploadResult = uploadContacts.execute()) {
            is UploadContacts.ExecuteResult.Success -> {
                verificationAnalytics.startContactsStep()
                router.openNextStep()
            }

            is UploadContacts.ExecuteResult.SingleNetworkError -> {
                handleNetworkError(uploadResult.networkError)
            }

            is UploadContacts.ExecuteResult.SingleError -> {
                showInfoDialog(
                    request = InfoDialogRequest(
                        message = uploadResult.message ?: resourcesManager.getString(CommonStrings.defaultError),
                        positiveButtonLabel = resourcesManager.getString(CommonStrings.dialogConfirm)
                    )
                )
            }

            is UploadContacts.ExecuteResult.MultipleError -> {
                // Field errors from the server are reported to analytics in the same way as local
                // validation errors, and then the UI is refreshed.
                verificationAnalytics.trackContactsErrors(
                    emailError = uploadResult.emailError,
                    phoneError = uploadResult.phoneError
                )
                updateUi()
            }

            is UploadContacts.ExecuteResult.VerifyPhoneNumber -> {

                // The phone number sent back by the upload is passed to verification, and the
                // request code ties the reply to the branch in onNavigationResult.
                requestActivity(
                    request = VerifyPhoneNumberRequest(
                        phoneNumber = uploadResult.phoneNumber,
                        openingSource = VerifyPhoneNumberRequest.OpeningSource.VERIFICATION_FORM
                    ),
                    requestCode = RequestCodes.VERIFY_PHONE
                )
            }
        }
        // The block returns success(Unit) whichever branch ran above.
        success(Unit)
    }

    fun onMainButtonClick() {
        launchCoroutine {
            // Invalid input is never uploaded; only a Valid result reaches uploadForm.
            when (val validationResult = validateContacts.execute()) {
                is ValidateContacts.ValidationResult.Valid -> {
                    uploadForm()
                }
                is ValidateContacts.ValidationResult.Invalid -> {
                    verificationAnalytics.trackContactsErrors(
                        emailError = validationResult.emailError,
                        phoneError = validationResult.phoneError
                    )
                    updateUi()
                }
            }
        }
    }

    fun onPhoneChanged(phone: String) {
        // The stored phone is updated and its errors are cleared, but updateUi is not called here.
        launchTask { updateVerification.updatePhoneAndClearErrors(phone) }
    }

    companion object {
        // Request code for the phone verification screen
        private object RequestCodes {
            /**
             * Matched in onNavigationResult to recognise the phone verification reply.
             */
            const val VERIFY_PHONE = 0
        }
    }
}
