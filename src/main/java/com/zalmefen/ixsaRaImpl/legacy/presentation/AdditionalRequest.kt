/*
 * Defines the actions the legacy flow sends as ViewAction values: keyboard visibility changes,
 * opening a step fragment or the phone screen, opening the success screen for a task and
 * subcategory, and a signal that a task edit succeeded. Since the class is sealed, a `when` over
 * it can cover every case without an else branch.
 */
package com.zalmefen.ixsaRaImpl.legacy.presentation

import actions.ViewAction
import com.zalmefen.ixsaRaImpl.legacy.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.legacy.navigation.PhoneScreenRequest

sealed class AdditionalRequest : ViewAction {

    data class OnKeyboardVisibilityChanged(
        val isOpened: Boolean
    ) : AdditionalRequest()

    data class InitStepFragmentAdditionalRequest(
        val navRequest: IxsaRaStepRequest
    ) : AdditionalRequest()

    data class LaunchPhoneScreenAdditionalRequest(
        val navRequest: PhoneScreenRequest
    ) : AdditionalRequest()

    data class LaunchSuccessScreenAdditionalRequest(
        val taskId: Long,
        val subcategoryId: Long
    ) : AdditionalRequest()

    data object OnTaskEditSuccessAdditionalRequest : AdditionalRequest()

    /**
     * The errors are grouped under their own sealed parent, so a handler can match all of them
     * with one branch or each one separately.
     */
    sealed class LegacyError : AdditionalRequest() {

        data class PhoneError(
            val message: String
        ) : LegacyError()

        data class LegacyDetailsError(
            val message: String
        ) : LegacyError()

        data class VersionError(
            val message: String
        ) : LegacyError()

        /**
         * This is the only error that carries no message.
         */
        data object UnknownError : LegacyError()
    }
}
