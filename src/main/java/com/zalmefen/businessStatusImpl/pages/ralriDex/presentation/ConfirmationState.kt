/*
 * Screen state for the confirmation page: either Empty, or Success carrying the self-employed
 * description text and the flags for visibility and enablement. Because the hierarchy is sealed, a
 * renderer can switch on it exhaustively.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.presentation

sealed class ConfirmationState {

    data object ConfirmationStateEmpty : ConfirmationState() {
        override fun toString(): String = "Empty"
    }

    data class ConfirmationStateSuccess(
        val isDescriptionPersonalDataVisible: Boolean,
        val selfEmployedDescription: String,
        val isSelfEmployedButtonEnabled: Boolean,
        val isSelfEmployedButtonVisible: Boolean
    ) : ConfirmationState() {
        /**
         * Replaces the generated data class toString so it prints Success(...) without the full
         * class name, matching the short form of the Empty object.
         */
        override fun toString(): String =
            "Success(isDescriptionPersonalDataVisible=$isDescriptionPersonalDataVisible" +
                ", selfEmployedDescription=$selfEmployedDescription" +
                ", isSelfEmployedButtonEnabled=$isSelfEmployedButtonEnabled" +
                ", isSelfEmployedButtonVisible=$isSelfEmployedButtonVisible)"
    }
}
