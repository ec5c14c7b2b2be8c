/*
 * Runs the personal-info step of a verification flow. Each edit to first name, last name, birth
 * date or city is written through UpdateVerification, which also clears that field's errors. City
 * choice goes to a separate screen through requestActivity and comes back in onNavigationResult,
 * matched by request code. The main button validates first, and only a Valid result starts the
 * upload. The upload's outcome either advances the router, shows an error, or reports per-field
 * errors to analytics and redraws.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.findCity.api.FindCityRequest
import com.zalmefen.findCity.api.FindCityResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.verificationSimplifiedImpl.main.interactors.GetVerification
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.UploadPersonalInfo
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.ValidatePersonalInfo
import app.resources.ResourceProvider
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import org.threeten.bp.ZonedDateTime
import strings.CommonStrings
import verificationNavigation.Router

class PersonalInfoController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val updateVerification: UpdateVerification,
    private val getVerification: GetVerification,
    private val validatePersonalInfo: ValidatePersonalInfo,
    private val uploadPersonalInfo: UploadPersonalInfo,
    private val router: Router,
    private val verificationAnalytics: VerificationAnalytics
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onCityClicked() {
        // The request code is the only link back to this call: onNavigationResult ignores any
        // result that does not come with REQUEST_CODE_CHOOSE_CITY.
        requestActivity(FindCityRequest, REQUEST_CODE_CHOOSE_CITY)
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
        // Both checks must pass. A matching code with a result that is null or of another type
        // changes nothing, and the type check smart-casts result so its name and id can be read.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && result is FindCityResult) {
            launchTaskAndUpdate {
                updateVerification.updateCityAndClearErrors(
                    result.name,
                    result.id
                )
            }
        }
    }

    override fun onViewConnected(visible: Boolean) {
        // Analytics counts the step only when the view is visible, while the UI is refreshed on
        // every connect so the form shows current data.
        if (visible) verificationAnalytics.trackPersonalDataStep()
        updateUi()
    }

    /**
     * Выгрузка данных из формы на сервер и переход к следующей странице
     */
    private suspend fun uploadFormAndContinue() {
        // The whole upload, including the success navigation and the error handling, runs inside
        // withProgress.
        withProgress {
            when (val result = uploadPersonalInfo.execute()) {
                is UploadPersonalInfo.ExecuteResult.Success -> {
                    verificationAnalytics.startPersonalDataStep()
                    router.openNextStep()
                }
                is UploadPersonalInfo.ExecuteResult.SingleNetworkError -> handleNetworkError(result.networkError)
                is UploadPersonalInfo.ExecuteResult.SingleError -> showInfoDialog(
                    InfoDialogRequest(
                        message = result.message ?: resourcesManager.getString(CommonStrings.defaultError),
                        positiveButtonLabel = resourcesManager.getString(CommonStrings.dialogButton)
                    )
                )
                is UploadPersonalInfo.ExecuteResult.MultipleError -> {
                    // These per-field errors come back from the upload rather than from local
                    // validation. They are reported with the same call as local validation errors,
                    // and then the form is redrawn.
                    verificationAnalytics.trackPersonalDataErrors(
                        result.cityError,
                        result.firstNameError,
                        result.lastNameError,
                        result.birthdayError
                    )
                    updateUi()
                }
            }
            // Gives the block a Unit value, so it does not take the value of whichever when branch
            // ran.
            Unit
        }
    }

    /**
     * Пользователь решил изменить дату рождения
     */
    fun onBirthDateClicked() {
        launchTask {
            val birthdayInfo = getVerification.execute().birthdayInfo
            // With no saved birthday, the picker opens on today's date eighteen years back, in the
            // current time zone; a saved birthday is used as it is.
            val birthDate = birthdayInfo.birthday ?: ZonedDateTime.now().minusYears(18)
            // The date is delivered as a one-off effect rather than kept in state, so the dialog
            // is requested once per click.
            sendAction(PersonalInfoEffect.ShowBirthDateDialog(birthDate))
        }
    }

    /**
     * Подтверждение нового значения даты рождения
     */
    fun onBirthDateSelected(date: ZonedDateTime) {
        launchTaskAndUpdate {
            updateVerification.updateBirthdayAndClearErrors(date)
        }
    }

    /**
     * Изменено значение имени
     */
    fun onFirstNameChanged(value: String) {
        launchTaskAndUpdate {
            updateVerification.updateFirstNameAndClearErrors(value)
        }
    }

    /**
     * Изменено значение фамилии
     */
    fun onLastNameChanged(value: String) {
        launchTaskAndUpdate {
            updateVerification.updateLastNameAndClearErrors(value)
        }
    }

    /**
     * Нажатие основной кнопки
     */
    fun onMainButtonClick() {
        launchTask {
            // Validation runs before any network call, so invalid input never reaches
            // uploadPersonalInfo.
            when (val result = validatePersonalInfo.execute()) {
                // uploadFormAndContinue suspends within this same task, so validation and upload
                // run in order.
                ValidatePersonalInfo.ValidationResult.Valid -> uploadFormAndContinue()
                is ValidatePersonalInfo.ValidationResult.Invalid -> {
                    verificationAnalytics.trackPersonalDataErrors(
                        result.cityError,
                        result.firstNameError,
                        result.lastNameError,
                        result.birthdayError
                    )
                    updateUi()
                }
            }
        }
    }

    companion object {
        /**
         * This value is compared only in onNavigationResult, so it must match what onCityClicked
         * passes to requestActivity.
         */
        private const val REQUEST_CODE_CHOOSE_CITY = 0
    }
}
