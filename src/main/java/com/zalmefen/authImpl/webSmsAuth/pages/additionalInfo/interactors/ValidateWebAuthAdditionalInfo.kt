/*
 * Checks the additional-info fields of the record held by the repository and reports `Success` or
 * `Error`. `validateFields` first reads whether personal data consent is required. It then takes
 * the data lock, runs `applyValidation` as the block of `repository.update` (which receives the
 * record as `this`), and releases the lock in `finally`. The per-field error flags are set on the
 * record itself, while the combined result leaves the block through a shared `BooleanRef`.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors

import webauth.additionalinfo.WebAuthAdditionalInfo
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.utils.AppLogger
import featuring.FeaturingManager
import kotlin.jvm.internal.Ref
import validation.EmailValidator
import norreTro.repository.NorreTroRepository

class ValidateWebAuthAdditionalInfo(
    private val dataLocker: DataLocker,
    private val repository: NorreTroRepository,
    private val featuringManager: FeaturingManager,
) {
    sealed class ValidationResult {
        data object Success : ValidationResult()
        data object Error : ValidationResult()
    }

    // Flags an empty name, an invalid e-mail and, when required, a missing personal data consent.
    private inline fun applyValidation(
        pdnRequired: Boolean,
        hasErrors: Ref.BooleanRef,
        info: WebAuthAdditionalInfo
    ) {
        info.run {
            hasNameError = name.isNullOrEmpty()
            // A null e-mail is checked as an empty string.
            hasEmailError = EmailValidator.isValid(email.orEmpty()).not()
            // When consent is not required, `hasPdnError` keeps whatever value the record already
            // holds, and that value still counts in the total below.
            if (pdnRequired) hasPdnError = pdnCheck.not()
            hasErrors.element = hasNameError || hasEmailError || hasPdnError
        }
    }

    suspend fun validateFields(): ValidationResult {
        // Starts as false, so if `update` never runs the block, the result is `Success`.
        val hasErrors = Ref.BooleanRef()
        val pdnRequired =
            featuringManager.isFeatureEnabled(FeatureType.PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW)
        with(dataLocker) {
            AppLogger.debug(this@with, "DataLocker, before lock", "DataStore")
            try {
                lock()
                AppLogger.debug(this@with, "DataLocker, before block", "DataStore")
                repository.update { applyValidation(pdnRequired, hasErrors, this) }
                AppLogger.debug(this@with, "DataLocker, after block", "DataStore")
            } finally {
                AppLogger.debug(this@with, "DataLocker, before unlock", "DataStore")
                // Because this runs in `finally`, the lock is released even when `update` throws
                // or the coroutine is cancelled.
                unlock()
                AppLogger.debug(this@with, "DataLocker, after unlock", "DataStore")
            }
        }
        return if (hasErrors.element) ValidationResult.Error else ValidationResult.Success
    }
}
