/*
 * Drives the personal-info step of verification: it turns screen events into updates of the shared
 * verification data, opens the city and birthday pickers, and validates then uploads the form.
 * Dependencies arrive by injection in init, and every later call relies on them. Name edits and
 * picker results go through UpdateVerification inside launchTaskAndUpdate. Continue runs local
 * validation first and only uploads when it passes; on success it moves to the Contacts route.
 * Picker requests carry request codes 0 and 1, which onNavigationResult uses to route each result
 * back to the matching update.
 */
package com.zalmefen.verificationImpl.pages.personalInfo.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.designSystem.dialogs.ComposeBirthdaySelectionRequest
import com.zalmefen.designSystem.dialogs.ComposeBirthdaySelectionResult
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.findCity.api.FindCityRequest
import com.zalmefen.findCity.api.FindCityResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.utils.success
import com.zalmefen.verificationImpl.main.interactors.GetVerification
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationImpl.navigation.VerificationRoutes
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.UploadPersonalInfo
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.ValidatePersonalInfo
import java.io.Serializable
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import app.verification.personalinfo.PersonalInfoVerificationFactory
import app.resources.ResourceProvider
import verification.di.VerificationComponent
import app.businessstatus.res.StringResources

class PersonalInfoVerificationViewModel(parentComponent: VerificationComponent) :
    BaseComposeScreenViewModel<PersonalInfoState, PersonalInfoEvent>() {

    companion object {
        /**
         * The factory ignores modelClass and builds this view model for any requested class, which
         * is why the unchecked cast is suppressed.
         */
        fun createViewModelFactory(parentComponent: VerificationComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PersonalInfoVerificationViewModel(parentComponent) as T
                }
            }
        }
    }

    @Inject
    lateinit var strings: ResourceProvider

    @Inject
    lateinit var reducer: PersonalInfoVerificationUiStateReducer

    @Inject
    lateinit var formInteractor: VerificationAnalytics

    @Inject
    lateinit var updateVerification: UpdateVerification

    @Inject
    lateinit var validatePersonalInfo: ValidatePersonalInfo

    @Inject
    lateinit var uploadPersonalInfo: UploadPersonalInfo

    @Inject
    lateinit var verification: GetVerification

    @Inject
    lateinit var navigator: ComposeRootDependencies

    init {
        // Injection must come first: every lateinit field here, including formInteractor on the
        // next line, stays unset until accept(this) fills it, and reading one earlier throws.
        parentComponent.personalInfoComponent(PersonalInfoVerificationFactory()).accept(this)
        formInteractor.trackPersonalDataStep()
    }

    /**
     * This is a getter rather than a stored value, so it returns whatever instance injection
     * placed in reducer at the moment it is read.
     */
    override val uiStateReducer: PersonalInfoVerificationUiStateReducer get() = reducer

    override fun handleEvent(event: PersonalInfoEvent) {
        when (event) {
            // Update
            is PersonalInfoEvent.OnFirstNameChanged -> launchTaskAndUpdate {
                updateVerification.updateFirstNameAndClearErrors(event.firstName)
            }
            is PersonalInfoEvent.OnLastNameChanged -> launchTaskAndUpdate {
                updateVerification.updateLastNameAndClearErrors(event.lastName)
            }

            // Go
            is PersonalInfoEvent.OnCityClick -> {
                // Request code 0 links this picker to the city branch of onNavigationResult, so
                // changing it means changing that branch too.
                requestActivity(FindCityRequest, 0)
            }
            is PersonalInfoEvent.OnBirthdayClick -> launchTask {
                // The picker opens on the stored birthday, or on the current moment minus 18 years
                // when none is stored; code 1 matches the birthday branch of onNavigationResult.
                verification.execute().let {
                    requestActivity(
                        ComposeBirthdaySelectionRequest(
                            it.birthdayInfo.birthday ?: ZonedDateTime.now().minusYears(
                                18
                            )
                        ),
                        1
                    )
                }
            }
            is PersonalInfoEvent.OnContinueClick -> launchTask {
                // Nothing is uploaded unless validation passes. An invalid form has each field
                // error sent to analytics, then updateUi is called because no update task ran on
                // this path.
                when (val result = validatePersonalInfo.execute()) {
                    ValidatePersonalInfo.ValidationResult.Valid -> uploadFormAndContinue()
                    is ValidatePersonalInfo.ValidationResult.Invalid -> {
                        formInteractor.trackPersonalDataErrors(
                            cityError = result.cityError,
                            firstNameError = result.firstNameError,
                            lastNameError = result.lastNameError,
                            birthdayError = result.birthdayError
                        )
                        updateUi()
                    }
                }
            }
        }
    }

    override val screenResources: ComposeRootDependencies get() = navigator

    /**
     * Each upload outcome is handled inside this block, whether by navigation, showError, a dialog
     * or tracked field errors. The block then returns success(Unit) regardless of which branch
     * ran.
     */
    private suspend fun uploadFormAndContinue() = withProgress {
        // For SingleError, a null message falls back to the default error string, and the dialog
        // gets the standard button label.
        when (val result = uploadPersonalInfo.execute()) {
            is UploadPersonalInfo.UploadResult.Success -> {
                // The analytics call runs before navigation, so it is recorded only after a
                // successful upload.
                formInteractor.startPersonalDataStep()
                navigateToScreen(VerificationRoutes.Contacts.routeName)
            }
            is UploadPersonalInfo.UploadResult.SingleNetworkError -> showError(result.networkError)
            is UploadPersonalInfo.UploadResult.SingleError -> requestDialog(
                ComposeInfoDialogRequest(
                    message = result.message ?: strings.getString(StringResources.defaultErrorMessage),
                    positiveButtonLabel = strings.getString(StringResources.dialogButtonLabel)
                )
            )
            is UploadPersonalInfo.UploadResult.MultipleError -> {
                // Field errors returned by the server are tracked the same way as local validation
                // errors.
                formInteractor.trackPersonalDataErrors(
                    cityError = result.cityError,
                    firstNameError = result.firstNameError,
                    lastNameError = result.lastNameError,
                    birthdayError = result.birthdayError
                )
                updateUi()
            }
        }
        success(Unit)
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult,
        payload: Serializable?
    ) {
        // Other request codes are ignored, and so is a result of the wrong type, since the safe
        // cast yields null and the update is skipped.
        when (requestCode) {
            // Update city and birthday
            0 -> (result as? FindCityResult)?.let {
                launchTaskAndUpdate {
                    // The city name and id are always stored together from the same
                    // FindCityResult.
                    updateVerification.updateCityAndClearErrors(
                        cityName = it.name,
                        cityId = it.id
                    )
                }
            }
            1 -> (result as? ComposeBirthdaySelectionResult)?.let {
                launchTaskAndUpdate {
                    updateVerification.updateBirthdayAndClearErrors(
                        birthday = it.birthday
                    )
                }
            }
        }
    }
}
