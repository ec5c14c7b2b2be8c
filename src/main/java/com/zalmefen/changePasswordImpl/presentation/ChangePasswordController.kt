/*
 * Drives a password-change screen. It starts initialization once when it is created, passes each
 * field's focus and text events to UpdateChangePassword, and on save runs both validations, reads
 * the combined status from GetChangePasswordValidationStatus and saves only when that status is
 * Valid. The validation calls return nothing to this class, so every decision is made from the
 * status read afterwards. Each handler starts a coroutine and returns at once.
 */
package com.zalmefen.changePasswordImpl.presentation

import com.zalmefen.changePasswordImpl.interactor.GetChangePasswordValidationStatus
import com.zalmefen.changePasswordImpl.interactor.InitChangePassword
import com.zalmefen.changePasswordImpl.interactor.SaveChangePassword
import com.zalmefen.changePasswordImpl.interactor.UpdateChangePassword
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import kotlin.coroutines.CoroutineContext

class ChangePasswordController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initChangePassword: InitChangePassword,
    private val updateChangePassword: UpdateChangePassword,
    private val saveChangePassword: SaveChangePassword,
    private val getChangePasswordValidationStatus: GetChangePasswordValidationStatus
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    init {
        // Started once per instance during construction; the handlers below do not wait for it to
        // finish.
        launchJob {
            initChangePassword.execute()
        }
    }

    // region Inputs

    fun onClickSave(
        newPassword: String,
        repeatedPassword: String
    ) {
        launchJob {
            // Both validations finish before the status is read, so the status check comes after
            // both fields have been validated.
            updateChangePassword.validateNewPassword(newPassword)
            updateChangePassword.validateOldPassword(newPassword, repeatedPassword)

            val validationStatus = getChangePasswordValidationStatus.getValidationStatus()
            // Any status other than Valid skips saving and shows the validation errors instead.
            if (validationStatus == GetChangePasswordValidationStatus.ValidationStatus.Valid) {
                // Only the save call is wrapped in withLoading, not the validation steps before
                // it.
                withLoading {
                    val saveResult = saveChangePassword.execute(newPassword)
                    // Success closes the screen, Canceled leaves it open with no message, and
                    // Error shows the returned error.
                    when (saveResult) {
                        is SaveChangePassword.SaveResult.Success -> {
                            close()
                        }
                        is SaveChangePassword.SaveResult.Canceled -> Unit
                        is SaveChangePassword.SaveResult.Error -> showError(saveResult.error)
                    }.exhaustive
                }
            } else {
                showValidationErrors()
            }
        }
    }

    /**
     * Losing focus on one field only validates it and never saves.
     */
    fun onRepeatedPasswordFocusLost(newPassword: String, repeatedPassword: String) {
        launch {
            updateChangePassword.validateOldPassword(newPassword, repeatedPassword)
        }
    }

    fun onRepeatedPasswordTextChanged(newPassword: String, repeatedPassword: String) {
        launch {
            updateChangePassword.onOldPasswordTextChanged(newPassword, repeatedPassword)
        }
    }

    fun onNewPasswordFocusLost(newPassword: String) {
        launch {
            updateChangePassword.validateNewPassword(newPassword)
        }
    }

    /**
     * Both values are passed on every change, so the update logic also receives the other field's
     * current text.
     */
    fun onNewPasswordTextChanged(newPassword: String, repeatedPassword: String) {
        launch {
            updateChangePassword.onNewPasswordTextChanged(newPassword, repeatedPassword)
        }
    }

    // endregion

    // region Outputs

    override fun onViewConnected(isConnected: Boolean) {
        launch { }
    }

    // endregion
}
