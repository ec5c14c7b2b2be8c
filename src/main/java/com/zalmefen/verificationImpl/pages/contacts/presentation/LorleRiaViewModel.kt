/*
 * Drives the contacts step of verification. The init block injects the lateinit fields from a
 * child component of the parent VerificationComponent. After that, phone and email edits are
 * written through UpdateVerification. Continue either goes straight to the Photo route or runs an
 * upload. The upload result decides the next step: an error dialog, a network error, re-rendered
 * field errors, navigation to Photo, or a phone-verification activity. A Success or
 * AlreadyActivated result from that activity, routed back through onNavigationResult, runs the
 * upload again.
 */
package com.zalmefen.verificationImpl.pages.contacts.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.utils.success
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationImpl.navigation.VerificationRoutes
import com.zalmefen.verificationImpl.pages.contacts.interactors.IsContactsChanged
import com.zalmefen.verificationImpl.pages.contacts.interactors.UploadContacts
import com.zalmefen.verificationImpl.pages.contacts.interactors.ValidateContacts
import lorleria.di.LorleRiaModule
import java.io.Serializable
import javax.inject.Inject
import app.resources.ResourceProvider
import verification.di.VerificationComponent
import app.businessstatus.res.StringResources

class LorleRiaViewModel(
    parentComponent: VerificationComponent
) : BaseComposeScreenViewModel<ContactsState, LorleRiaEvent>() {

    /**
     * Injection has to come first: verificationStateUpdater is lateinit, so calling
     * trackContactsStep before inject would throw UninitializedPropertyAccessException.
     */
    init {
        parentComponent.plus(
            LorleRiaModule()
        ).inject(this)
        verificationStateUpdater.trackContactsStep()
    }

    @Inject
    override lateinit var screenResources: ComposeRootDependencies

    /**
     * The base class uses this reducer to build ContactsState for the screen.
     */
    @Inject
    override lateinit var uiStateReducer: LorleRiaUiStateReducer
    @Inject
    lateinit var verificationStateUpdater: VerificationAnalytics
    @Inject
    lateinit var updateVerification: UpdateVerification
    @Inject
    lateinit var validateContacts: ValidateContacts
    @Inject
    lateinit var uploadContacts: UploadContacts
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var isContactsChanged: IsContactsChanged

    /**
     * Edits run through launchTaskAndUpdate and Continue runs through launchTask. The edit
     * handlers change only the stored values and clear their errors; they do no validation here.
     */
    override fun handleEvent(event: LorleRiaEvent) {
        when (event) {
            is LorleRiaEvent.PhoneChanged -> launchTaskAndUpdate {
                updateVerification.updatePhoneAndClearErrors(event.value)
            }

            is LorleRiaEvent.EmailChanged -> launchTaskAndUpdate {
                updateVerification.updateEmailAndClearErrors(event.value)
            }

            is LorleRiaEvent.ContinueClick -> launchTask {
                // Unchanged contacts need no upload, go straight to the photo step
                val contactsChanged = isContactsChanged.execute()
                if (!contactsChanged) {
                    // startContactsStep is called just before every navigation to Photo, on this
                    // path and after a successful upload.
                    verificationStateUpdater.startContactsStep()
                    navigateToScreen(VerificationRoutes.Photo.routeName)
                } else {
                    uploadForm()
                }
            }
        }
    }

    /**
     * Every UploadContacts result branch is handled inside withProgress.
     */
    private suspend fun uploadForm() = withProgress {
        when (val result = uploadContacts.execute()) {
            is UploadContacts.UploadResult.SingleError -> {
                requestDialog(
                    ComposeInfoDialogRequest(
                        message = result.message ?: resourceProvider.getString(
                            StringResources.errorDialogMessage
                        ),
                        neutralButtonLabel = resourceProvider.getString(
                            StringResources.errorDialogButton
                        )
                    )
                )
            }

            is UploadContacts.UploadResult.SingleNetworkError -> {
                showError(result.networkError)
            }

            is UploadContacts.UploadResult.MultipleError -> {
                // Both field errors are tracked, then updateUi re-renders. The screen is expected
                // to read those errors from its updated state.
                verificationStateUpdater.trackContactsErrors(result.emailError, result.phoneError)
                updateUi()
            }

            is UploadContacts.UploadResult.Success -> {
                verificationStateUpdater.startContactsStep()
                navigateToScreen(VerificationRoutes.Photo.routeName)
            }
            is UploadContacts.UploadResult.VerifyPhoneNumber -> {
                // The phone is not yet verified, so the verification activity is opened. Its
                // outcome comes back through onNavigationResult under
                // VERIFY_CONTACTS_PHONE_REQUEST_CODE.
                val request = VerifyPhoneNumberRequest(
                    phoneNumber = result.phoneNumber,
                    openingSource = VerifyPhoneNumberRequest.OpeningSource.VERIFICATION_FORM
                )
                requestActivity(
                    activityRequest = request,
                    requestCode = VERIFY_CONTACTS_PHONE_REQUEST_CODE
                )
            }
        }
        // The block yields success(Unit) whichever branch ran. Failures reach the user through the
        // dialog, showError or the re-rendered fields, not through this return value.
        success(Unit)
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        when (requestCode) {
            // Only this request code is handled. Within it, a Success or AlreadyActivated result
            // re-runs uploadForm, which can now reach the Success branch. Other results leave the
            // screen as it is.
            VERIFY_CONTACTS_PHONE_REQUEST_CODE -> when (requestResult) {
                is VerifyPhoneNumberResult.Success,
                is VerifyPhoneNumberResult.AlreadyActivated -> launchTask { uploadForm() }
            }
        }
    }

    companion object {
        /**
         * Links the requestActivity call in uploadForm to the matching branch in
         * onNavigationResult. The same constant is used on both sides.
         */
        private const val VERIFY_CONTACTS_PHONE_REQUEST_CODE: Int = 0

        /**
         * The factory builds the ViewModel with the parent component, whatever modelClass is
         * requested. The unchecked cast assumes callers only ask for LorleRiaViewModel.
         */
        fun provideFactory(
            parentComponent: VerificationComponent
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LorleRiaViewModel(parentComponent) as T
        }
    }
}
