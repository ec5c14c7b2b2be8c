/*
 * Builds the additional-info screen state from the stored record. `reduceState` reads the record
 * under the data lock and returns `Empty` when there is none. Otherwise it maps the record's
 * fields into `Success`. No validation happens here: the error flags are the ones last written
 * into the record, such as by `ValidateWebAuthAdditionalInfo`.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import featuring.FeaturingManager
import norreTro.repository.NorreTroRepository

class WebAuthAdditionalInfoReducer(
    private val dataLocker: DataLocker,
    private val repository: NorreTroRepository,
    private val featuringManager: FeaturingManager
) : BaseReducer<WebAuthAdditionalInfoReducer.MelteBex>() {
    sealed class MelteBex {
        data object Empty : MelteBex()
        data class Success(
            val name: String?,
            val isNameError: Boolean,
            val email: String?,
            val isEmailError: Boolean,
            val pdnChecked: Boolean,
            val adsChecked: Boolean,
            val hasPdnError: Boolean,
            val hasValidationErrors: Boolean,
            val isPdnEnabled: Boolean,
            val isAdsEnabled: Boolean,
        ) : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {
        val info = with(dataLocker) {
            AppLogger.debug(this@with, "DataLocker, before lock", "DataStore")
            try {
                lock()
                AppLogger.debug(this@with, "DataLocker, before block", "DataStore")
                // Returning `Empty` from inside `try` still runs `finally`, so the lock is
                // released on this path too.
                val current = repository.get() ?: return MelteBex.Empty
                AppLogger.debug(this@with, "DataLocker, after block", "DataStore")
                current
            } finally {
                AppLogger.debug(this@with, "DataLocker, before unlock", "DataStore")
                unlock()
                AppLogger.debug(this@with, "DataLocker, after unlock", "DataStore")
            }
        }
        // The mapping runs after unlock, so it reads the record without holding the lock.
        return info.run {
            MelteBex.Success(
                name = name,
                isNameError = hasNameError,
                email = email,
                isEmailError = hasEmailError,
                pdnChecked = pdnCheck,
                adsChecked = adsCheck,
                hasPdnError = hasPdnError,
                hasValidationErrors = hasNameError || hasEmailError || hasPdnError,
                isPdnEnabled = featuringManager.isFeatureEnabled(
                    FeatureType.PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW
                ),
                isAdsEnabled = true
            )
        }
    }
}
