/*
 * Models the code-entry screen as Empty when no verification step is stored, or as Success
 * carrying ready-made texts and flags.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation

sealed class EnterCodeUiState {
    data object Empty : EnterCodeUiState()
    /**
     * The reducer fills unused text fields with empty strings and sets the Telegram fields to null
     * outside Telegram delivery.
     */
    data class Success(
        val confirmationCode: String,
        val confirmationNumberText: String,
        val smsCodeMaxLength: Int,
        val sendAgainButtonText: String,
        val timerText: String,
        val isTimerTextVisible: Boolean,
        val label: String,
        val isError: Boolean,
        val isLimitExceeded: Boolean,
        val startFlashCallTip: String,
        val endFlashCallTip: String,
        val telegramLogoNumber: String?,
        val telegramResendButtonText: String?,
        val telegramResendButtonEnabled: Boolean
    ) : EnterCodeUiState() {
        companion object
    }
}
