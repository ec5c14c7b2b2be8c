/*
 * Represents the outcome of a task edit as a closed set: one success object, or one of four error
 * kinds, each carrying a message.
 */
package com.zalmefen.ixsaRa

import com.zalmefen.navigation.results.ActivityResult

sealed class IxsaRaResult: ActivityResult {

    data object TaskEditSuccess : IxsaRaResult()

    sealed class TaskEditError : IxsaRaResult() {
        /**
         * Every error subtype overrides this, so callers can read the message without matching the
         * kind.
         */
        abstract val message: String

        data class LegacyDetailsError(override val message: String) : TaskEditError()

        data class PhoneError(override val message: String) : TaskEditError()

        data class VersionError(override val message: String) : TaskEditError()

        data class UnknownError(override val message: String) : TaskEditError()
    }

}
