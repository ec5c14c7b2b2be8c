/*
 * Drives a personal-information editing screen: listener and action methods receive user input
 * from the view and run interactors in background tasks. An edit persists a single field and then
 * refreshes the UI, while other actions load data and then send a one-off event to the view.
 * Screens and dialogs opened through navigate or showInfoDialog carry a request code.
 * onNavigationResult uses that code, together with the result type, to route each answer back to
 * the matching private handler. Saving uploads the collected data and finishes the screen on
 * success, and a lazily created Calendar is shared by the date conversion.
 */
package com.zalmefen.personalInformationImpl.presentation

import android.content.Intent
import android.net.Uri
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.circleCrop.CircleCropRequest
import com.zalmefen.circleCrop.CircleCropResult
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.findCity.api.FindCityRequest
import com.zalmefen.findCity.api.FindCityResult
import com.zalmefen.launcher.LauncherRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.tokens.GetDeleteProfileUrl
import com.zalmefen.personalInformationImpl.interactors.EditPersonalInformation
import com.zalmefen.personalInformationImpl.interactors.GetPersonalInformationBirthDate
import com.zalmefen.personalInformationImpl.interactors.GetPersonalInformationPhoneNumber
import com.zalmefen.personalInformationImpl.interactors.InitializePersonalInformation
import com.zalmefen.personalInformationImpl.interactors.UploadPersonalInformation
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreen.PhoneNumberResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.types.Sex
import com.zalmefen.utils.exhaustive
import localization.StringArrays
import localization.Strings
import personalinformation.PersonalInformationInitInfo
import app.resources.ResourceProvider
import java.io.Serializable
import java.util.Calendar
import java.util.Random
import kotlin.coroutines.CoroutineContext
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class PersonalInformationController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initInfo: PersonalInformationInitInfo,
    private val initializePersonalInformation: InitializePersonalInformation,
    private val editPersonalInformation: EditPersonalInformation,
    private val getPersonalInformationPhoneNumber: GetPersonalInformationPhoneNumber,
    private val getPersonalInformationBirthDate: GetPersonalInformationBirthDate,
    private val personalInformationUploader: UploadPersonalInformation,
    private val getDeleteProfileUrl: GetDeleteProfileUrl,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    //region Listeners

    fun onDismissed() = sendAction(PersonalInformationEvent.ScreenOpened)

    fun onBackButtonClick() = launchTask { cancelActivity() }

    /**
     * The zone is dropped by toInstant, so only the absolute moment is stored, as epoch
     * milliseconds.
     */
    fun onBirthDateChanged(time: ZonedDateTime) = launchTaskAndUpdate {
        editPersonalInformation.updateBirthDate(time.toInstant().toEpochMilli())
    }

    fun onBirthDateClick() = launchTask {
        // A missing birth date becomes 0L, which toZonedDateTime turns into the current time, so
        // the picker opens on today rather than on the epoch.
        val birthDate = getPersonalInformationBirthDate.loadBirthDate() ?: 0L
        val time = birthDate.toZonedDateTime()
        sendAction(PersonalInformationEvent.ShowBirthDatePicker(time))
    }

    fun onCityClick() = navigate(FindCityRequest, REQUEST_CODE_CITY)

    /**
     * The logout check is separate from the when and is tested on its own. City, phone and crop
     * results are applied only when the result has the expected type, so a mismatched or null
     * result is ignored. The delete-account and support-email codes act only on a positive button
     * press, so cancelling those dialogs does nothing.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?): Unit = with(requestResult) {
        if (requestCode == REQUEST_CODE_LOGOUT && this is InfoDialogResult && action == InfoDialogResult.Action.PositivePressed) navigate(LauncherRequest.LogoutRequest)

        when (requestCode) {
            REQUEST_CODE_CITY -> if (this is FindCityResult) onCityPicked(this)
            REQUEST_CODE_PHONE -> if (this is PhoneNumberResult) onPhoneNumberPicked(this)
            REQUEST_CODE_CROP -> if (this is CircleCropResult) onAvatarPicked(this)
        }

        if (this is InfoDialogResult && action == InfoDialogResult.Action.PositivePressed) when (requestCode) {
            REQUEST_CODE_SHOW_EMAIL -> sendSupportEmail()
            REQUEST_CODE_DELETE_ACCOUNT -> openRemoveAccountUrl()
        }
    }

    /**
     * On the first connection the interactor initializes the data before the Init update, and the
     * welcome event is sent only when initInfo asks for email focus. A reconnect skips the
     * interactor and only redraws with the Init reason.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) launchTaskAndUpdate(PersonalInformationUpdateReason.Init) {
            initializePersonalInformation()
            if (initInfo.shouldFocusOnEmail) sendAction(PersonalInformationEvent.ShowWelcome)
        } else updateUi(PersonalInformationUpdateReason.Init)
    }

    //endregion

    //region Actions

    fun showDeleteAccountDialog() = showInfoDialog(
        request = InfoDialogRequest(
            title = resourcesManager.getString(Strings.personalInfo_deleteAccountDialogTitle),
            positiveButtonLabel = resourcesManager.getString(Strings.personalInfo_deleteAccountDialogPositiveButton),
            negativeButtonLabel = resourcesManager.getString(Strings.common_cancelButton),
            accent = InfoDialogRequest.AccentType.POSITIVE_ACCENTED
        ),
        requestCode = REQUEST_CODE_DELETE_ACCOUNT
    )

    /**
     * A positive press on this dialog returns through REQUEST_CODE_LOGOUT, and onNavigationResult
     * then navigates to LauncherRequest.LogoutRequest.
     */
    fun showLogoutDialog() = showInfoDialog(
        request = InfoDialogRequest(
            title = resourcesManager.getString(Strings.personalInfo_logoutDialogTitle),
            positiveButtonLabel = resourcesManager.getString(Strings.common_logoutButton),
            negativeButtonLabel = resourcesManager.getString(Strings.personalInfo_logoutDialogNegativeButton),
            accent = InfoDialogRequest.AccentType.POSITIVE_ACCENTED
        ),
        requestCode = REQUEST_CODE_LOGOUT
    )

    fun onEmailChanged(email: String) = launchTaskAndUpdate { editPersonalInformation.updateEmail(email) }

    fun onFirstNameChanged(firstName: String) = launchTaskAndUpdate { editPersonalInformation.updateFirstName(firstName) }

    fun onGalleryImagePicked(uri: Uri) = requestCrop(uri, false)

    fun onLastNameChanged(lastName: String) = launchTaskAndUpdate { editPersonalInformation.updateLastName(lastName) }

    /**
     * The current number is loaded first so the phone screen opens prefilled, and its answer comes
     * back through REQUEST_CODE_PHONE to onPhoneNumberPicked.
     */
    fun onPhoneClick() = launchTask {
        val phoneNumber = getPersonalInformationPhoneNumber.loadPhoneNumber()
        val request = PhoneNumberRequest(
            formattedPhoneNumber = phoneNumber,
            phoneDescription = Strings.common_phoneNumberChangeTitle,
            source = PhoneNumberRequest.OpeningSource.USER_PROFILE
        )
        navigate(request, REQUEST_CODE_PHONE)
    }

    fun onCameraImageTaken(uri: Uri) = requestCrop(uri, true)

    /**
     * InvalidData shows a fixed snackbar and keeps the screen open, and only Success finishes the
     * activity. Calling exhaustive on the when's value makes it an expression, so with no else
     * branch every result type must be covered.
     */
    fun onSaveButtonClick() = launchTaskWithProgress {
        when (val result = personalInformationUploader()) {
            is UploadPersonalInformation.UploadResult.Success -> finishActivityWithSuccess()
            is UploadPersonalInformation.UploadResult.InvalidData -> showSnackbarMessage(resourcesManager.getString(Strings.personalInfo_errorSnackbarTitle))
            is UploadPersonalInformation.UploadResult.Error -> showError(result.networkError)
        }.exhaustive
    }

    fun onSexChanged(sex: Sex) = launchTaskAndUpdate { editPersonalInformation.updateSex(sex) }

    //endregion

    //region Private

    private fun openRemoveAccountUrl() = launchTaskWithProgress {
        // The URL is fetched under a progress indicator and opened in an external browser, and a
        // failure shows the network error instead.
        when (val result = getDeleteProfileUrl.execute()) {
            is GetDeleteProfileUrl.Result.Success -> navigate(OpenExternalBrowserRequest(result.url))
            is GetDeleteProfileUrl.Result.Error -> showError(result.networkError)
        }.exhaustive
    }

    private fun sendSupportEmail() {
        // A mailto URI with ACTION_SENDTO lets only email apps handle the intent. The chooser is
        // built here, but the view starts it when it receives the ShowEmailChooser event.
        val uri = Uri.fromParts("mailto", SUPPORT_EMAIL, null)
        val intent = Intent.createChooser(Intent(Intent.ACTION_SENDTO, uri), null)
        sendAction(PersonalInformationEvent.ShowEmailChooser(intent = intent))
    }

    private fun showSnackbarMessage(message: String) = sendAction(PersonalInformationEvent.ShowMessage(message))

    // A zero timestamp means no birth date is set, so the current time is used instead.
    private fun Long.toZonedDateTime(): ZonedDateTime {
        // Each call overwrites the shared calendar, so it only holds the last converted value. For
        // example, 0L becomes now, and 86_400_000L becomes one day after the epoch in the device's
        // zone.
        calendar.timeInMillis = if (this == 0L) System.currentTimeMillis() else this
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(calendar.timeInMillis), ZoneId.systemDefault())
    }

    private fun pickRandomText(): String {
        val random = Random()
        val messages = resourcesManager.getStringArray2(StringArrays.common_randomSuccessUpdateMessages)
        // nextInt(size) yields an index from 0 to size - 1, so with three messages any of the
        // indices 0, 1 or 2 can be picked.
        return messages[random.nextInt(messages.size)]
    }

    private fun onAvatarPicked(cropResult: CircleCropResult) {
        // The too-small flag and a present avatarId are checked separately, so one result can send
        // both snackbars. A null avatarId leaves the stored avatar unchanged.
        if (cropResult.isTooSmall) showSnackbarMessage(resourcesManager.getString(Strings.common_avatarCropErrorMessage))

        val avatarId = cropResult.avatarId
        if (avatarId != null) {
            showSnackbarMessage(pickRandomText())
            launchTaskAndUpdate { editPersonalInformation.updateAvatarId(avatarId) }
        }
    }

    private fun onCityPicked(result: FindCityResult) = launchTaskAndUpdate { editPersonalInformation.updateCity(result.id, result.name) }

    private fun onPhoneNumberPicked(result: PhoneNumberResult) = launchTaskAndUpdate { editPersonalInformation.updatePhoneNumber(result.formattedNumber) }

    private fun requestCrop(uri: Uri, isFromCamera: Boolean) {
        // The URI is passed as a string and the camera flag travels with it. The crop result comes
        // back through REQUEST_CODE_CROP to onAvatarPicked.
        val request = CircleCropRequest(isFromCamera, uri.toString())
        navigate(request, REQUEST_CODE_CROP)
    }

    private fun createCalendar(): Calendar = Calendar.getInstance()

    /**
     * Created on first use by toZonedDateTime and reused by every later call.
     */
    private val calendar by lazy { createCalendar() }

    //endregion

    companion object {
        /**
         * Each code has a distinct value so onNavigationResult can tell which request a result
         * answers.
         */
        private const val REQUEST_CODE_CITY = 45
        private const val REQUEST_CODE_CROP = 56
        private const val REQUEST_CODE_DELETE_ACCOUNT = 57
        private const val REQUEST_CODE_LOGOUT = 1
        private const val REQUEST_CODE_PHONE = 42
        private const val REQUEST_CODE_SHOW_EMAIL = 58

        private const val SUPPORT_EMAIL = "support@mail.example"
    }
}
