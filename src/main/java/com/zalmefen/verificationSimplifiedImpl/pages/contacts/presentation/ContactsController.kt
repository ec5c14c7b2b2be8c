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
import com.zalmefen.verificationSimplifiedImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors.UploadContacts
import com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors.ValidateContacts
import resources.ResourcesManager
import routing.Router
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
    private val resourcesManager: ResourcesManager,
    private val verificationAnalytics: VerificationAnalytics
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * The screen-shown event fires only when the screen becomes visible, but the view refreshes on
     * every visibility change.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            verificationAnalytics.trackScreenShown()
        }
        updateView()
    }

    override fun onRequestResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        when (requestCode) {
            RequestCodes.VERIFY_PHONE -> {
                // Only a successful or already-activated phone verification retries the upload;
                // any other result leaves the form as it is.
                when (requestResult) {
                    is VerifyPhoneNumberResult.Success,
                    is VerifyPhoneNumberResult.AlreadyActivated -> launchCoroutine { uploadForm() }
                }
            }
        }
    }

    private suspend fun uploadForm() = runWithLoading {
        when (val uploadResult = uploadContacts.execute()) {
            is UploadContacts.ExecuteResult.Success -> {
                verificationAnalytics.trackSuccess()
                router.openNextScreen()
            }

            is UploadContacts.ExecuteResult.NetworkFailure -> {
                handleError(uploadResult.error)
            }

            is UploadContacts.ExecuteResult.MessageFailure -> {
                showInfoDialog(
                    request = InfoDialogRequest(
                        message = uploadResult.message ?: resourcesManager.getString(CommonStrings.defaultError),
                        positiveBtnText = resourcesManager.getString(CommonStrings.dialogConfirm)
                    )
                )
            }

            is UploadContacts.ExecuteResult.FieldErrors -> {
                // Field errors are sent to analytics and then shown by refreshing the view, not in
                // a dialog.
                verificationAnalytics.trackErrors(
                    emailError = uploadResult.first,
                    phoneError = uploadResult.second
                )
                updateView()
            }

            is UploadContacts.ExecuteResult.PhoneNumberRequired -> {

                // Upload needs a verified phone first. When verification finishes, onRequestResult
                // gets VERIFY_PHONE and calls uploadForm again.
                navigateForResult(
                    payload = VerifyPhoneNumberRequest(
                        phoneNumber = uploadResult.phone,
                        openingSource = VerifyPhoneNumberRequest.OpeningSource.VERIFICATION_FORM
                    ),
                    requestCode = RequestCodes.VERIFY_PHONE
                )
            }
        }
        // Every branch, including the failures, ends here with success(Unit). Errors are reported
        // inside the branches through a dialog, handleError or a view refresh.
        success(Unit)
    }

    fun onMainButtonClick() {
        launchCoroutine {
            // The upload starts only after local validation passes, so invalid input from this
            // button never reaches uploadContacts.
            when (val validationResult = validateContacts.execute()) {
                is ValidateContacts.ValidationResult.Valid -> {
                    uploadForm()
                }
                is ValidateContacts.ValidationResult.Invalid -> {
                    verificationAnalytics.trackErrors(
                        emailError = validationResult.emailError,
                        phoneError = validationResult.phoneError
                    )
                    updateView()
                }
            }
        }
    }

    fun onPhoneChanged(phone: String) {
        launchKeyedCoroutine(ContactsJobKey.PhoneChanged) { updateVerification.updatePhoneAndClearErrors(phone) }
    }

    companion object {
        // Request code for the phone verification screen
        private object RequestCodes {
            /**
             * This code tells the phone verification result apart in onRequestResult.
             */
            const val VERIFY_PHONE = 0
        }
    }
}
