package com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.findCity.api.FindCityRequest
import com.zalmefen.findCity.api.FindCityResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.resultOf
import com.zalmefen.verificationSimplifiedImpl.main.interactors.GetVerification
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationSimplifiedImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.UploadPersonalInfo
import com.zalmefen.verificationSimplifiedImpl.pages.personalInfo.interactors.ValidatePersonalInfo
import resources.ResourcesManager
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import org.threeten.bp.ZonedDateTime
import strings.UserInfoSaver
import navigation.Router

class PersonalInfoController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourcesManager,
    private val updateVerification: UpdateVerification,
    private val getVerification: GetVerification,
    private val validatePersonalInfo: ValidatePersonalInfo,
    private val uploadPersonalInfo: UploadPersonalInfo,
    private val router: Router,
    private val verificationAnalytics: VerificationAnalytics
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onCityClicked() {
        openScreenForResult(FindCityRequest, REQUEST_CODE_CHOOSE_CITY)
    }

    override fun onRequestResult(requestCode: Int?, result: NavigationResult, payload: Serializable?) {
        // Only a city picker reply is applied; any other request code or result type is ignored.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && result is FindCityResult) {
            updateWithoutLoading {
                updateVerification.updateCityAndClearErrors(
                    result.cityName,
                    result.cityId
                )
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) verificationAnalytics.trackScreenShown()
        // The screen is refreshed on every visibility change, while the shown event is tracked
        // only when it becomes visible.
        requestUiUpdate()
    }

    /**
     * Выгрузка данных из формы на сервер и переход к следующей странице
     */
    private suspend fun uploadFormAndContinue() {
        updateWithLoading {
            when (val result = uploadPersonalInfo.execute()) {
                is UploadPersonalInfo.Result.Success -> {
                    verificationAnalytics.trackPersonalInfoUploaded()
                    // Moves on only after the success event has been tracked.
                    router.openNextPage()
                }
                is UploadPersonalInfo.Result.SingleNetworkError -> handleNetworkError(result.networkError)
                is UploadPersonalInfo.Result.SingleError -> showDialog(
                    InfoDialogRequest(
                        message = result.message ?: resourcesManager.getString(UserInfoSaver.defaultErrorText),
                        buttonText = resourcesManager.getString(UserInfoSaver.okButtonText)
                    )
                )
                is UploadPersonalInfo.Result.MultipleError -> {
                    // Field errors returned by the server are reported the same way as local
                    // validation errors in onMainButtonClick.
                    verificationAnalytics.trackValidationErrors(
                        result.cityError,
                        result.firstNameError,
                        result.lastNameError,
                        result.birthdayError
                    )
                    // Redraws the form after the rejected upload.
                    requestUiUpdate()
                }
            }
            // Every outcome is handled in the branches above, so the block always ends with a Unit
            // result.
            resultOf(Unit)
        }
    }

    /**
     * Пользователь решил изменить дату рождения
     */
    fun onBirthDateClicked() {
        launchJob {
            val birthdayInfo = getVerification.execute().birthdayInfo
            // With no saved birth date, the picker opens at the same day eighteen years back;
            // chosen on a date in 2024, it would start on that day in 2006.
            val birthDate = birthdayInfo.birthDate ?: ZonedDateTime.now().minusYears(18)
            sendEffect(PersonalInfoEffect.ShowBirthDateDialog(birthDate))
        }
    }

    /**
     * Подтверждение нового значения даты рождения
     */
    fun onBirthDateSelected(date: ZonedDateTime) {
        updateWithoutLoading {
            updateVerification.updateBirthdayAndClearErrors(date)
        }
    }

    /**
     * Изменено значение имени
     */
    fun onFirstNameChanged(value: String) {
        validate(CitySaver.FirstName) {
            updateVerification.updateFirstNameAndClearErrors(value)
        }
    }

    /**
     * Изменено значение фамилии
     */
    fun onLastNameChanged(value: String) {
        validate(CitySaver.LastName) {
            updateVerification.updateLastNameAndClearErrors(value)
        }
    }

    /**
     * Нажатие основной кнопки
     */
    fun onMainButtonClick() {
        launchJob {
            when (val result = validatePersonalInfo.execute()) {
                // The form is uploaded only after local validation passes; the server can still
                // reject fields, and that comes back as MultipleError in uploadFormAndContinue.
                ValidatePersonalInfo.ValidationResult.Valid -> uploadFormAndContinue()
                is ValidatePersonalInfo.ValidationResult.Invalid -> {
                    verificationAnalytics.trackValidationErrors(
                        result.cityError,
                        result.firstNameError,
                        result.lastNameError,
                        result.birthdayError
                    )
                    requestUiUpdate()
                }
            }
        }
    }

    companion object {
        /**
         * Links the city picker opened in onCityClicked to its reply in onRequestResult.
         */
        private const val REQUEST_CODE_CHOOSE_CITY = 0
    }
}
