/*
 * Builds the code-entry screen state from the stored verification step. fetchUiData reads the
 * entity while holding the DataLocker, then computes the seconds left until the step's resultTime
 * from the current clock. That single number drives resend availability, timer visibility and
 * text, and the Telegram button state. The delivery type (SMS, flash call or Telegram) selects
 * which strings are used. A callback set through setOnTimerTick is invoked while the visible timer
 * text or any Telegram resend text is built.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.phoneVerificationImpl.main.domain.VerifyPhoneNumberEntity
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.DateTimeUtils
import java.util.concurrent.TimeUnit
import app.resources.ResourceProvider
import strings.VerifyPhoneStrings
import app.verifyphone.cache.VerifySmsCodeRepository

class VerifyPhoneNumberEnterCodeUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: VerifySmsCodeRepository,
    private val resourcesManager: ResourceProvider,
) : UiStateReducer<EnterCodeUiState>() {

    /** Invoked whenever a countdown text is built. */
    private var timerCallback: (() -> Unit)? = null

    /**
     * An empty repository makes this return Empty from inside the try block, and the finally block
     * still unlocks the DataLocker.
     */
    override suspend fun fetchUiData(): EnterCodeUiState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val step = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get() ?: return EnterCodeUiState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        val isFlashCallType = step.deliveryType == VerifyPhoneNumberEntity.DeliveryType.FLASH_CALL
        // The clock is read once here, so every derived value agrees. For example, a resultTime
        // 90,500 ms ahead gives 90 seconds.
        val restTimeInSeconds = resolveRestTimeInSeconds(step.resultTime)
        val canResend = canResend(restTimeInSeconds, step)
        // Unlike canResend, this ignores isLimitExceeded and depends only on whether time remains.
        val telegramResendButtonEnabled = restTimeInSeconds <= 0

        return EnterCodeUiState.Success(
            confirmationCode = step.confirmationCode,
            confirmationNumberText = buildConfirmationNumberText(step),
            smsCodeMaxLength = step.expectedSmsCodeLength,
            sendAgainButtonText = buildSendAgainText(canResend, isFlashCallType),
            isTimerTextVisible = isTimerVisible(restTimeInSeconds, step),
            timerText = buildTimerText(
                isTimerVisible = isTimerVisible(restTimeInSeconds, step),
                isFlashCallType,
                restTimeInSeconds
            ),
            label = buildLabel(step),
            isError = step.error.isNotBlank(),
            isLimitExceeded = step.isLimitExceeded,
            startFlashCallTip = buildFlashCallTip(isFlashCallType),
            endFlashCallTip = buildFlashCallExampleCode(isFlashCallType),
            telegramLogoNumber = buildTelegramLogoNumber(step),
            telegramResendButtonText = buildTelegramResendText(restTimeInSeconds, step),
            telegramResendButtonEnabled = telegramResendButtonEnabled
        )
    }

    private fun buildTelegramResendText(
        restTimeInSeconds: Long,
        step: VerifyPhoneNumberEntity
    ): String? {
        // The callback fires for any Telegram step, even once the countdown is over. The timer
        // string gets raw seconds, such as 42, not formatRestTime output.
        return if (step.deliveryType == VerifyPhoneNumberEntity.DeliveryType.TELEGRAM) {
            timerCallback?.invoke()
            if (restTimeInSeconds > 0) {
                resourcesManager.getString(VerifyPhoneStrings.telegramResendTimer, restTimeInSeconds)
            } else {
                resourcesManager.getString(VerifyPhoneStrings.telegramResend)
            }
        } else {
            null
        }
    }

    /**
     * A null formattedPhone is inserted as an empty string. The Telegram text takes no phone
     * argument.
     */
    private fun buildConfirmationNumberText(step: VerifyPhoneNumberEntity): String {
        return when (step.deliveryType) {
            VerifyPhoneNumberEntity.DeliveryType.SMS -> resourcesManager.getString(
                VerifyPhoneStrings.smsConfirmationNumber,
                step.formattedPhone ?: ""
            )

            VerifyPhoneNumberEntity.DeliveryType.FLASH_CALL -> resourcesManager.getString(
                VerifyPhoneStrings.flashCallConfirmationNumber,
                step.formattedPhone ?: ""
            )

            VerifyPhoneNumberEntity.DeliveryType.TELEGRAM -> resourcesManager.getString(VerifyPhoneStrings.telegramConfirmationNumber)
        }
    }

    /**
     * A non-blank error replaces the delivery-type label entirely.
     */
    private fun buildLabel(step: VerifyPhoneNumberEntity): String {
        if (step.error.isNotBlank()) {
            return step.error
        }
        return when (step.deliveryType) {
            VerifyPhoneNumberEntity.DeliveryType.SMS -> resourcesManager.getString(VerifyPhoneStrings.smsLabel)
            VerifyPhoneNumberEntity.DeliveryType.FLASH_CALL -> resourcesManager.getString(VerifyPhoneStrings.flashCallLabel)
            VerifyPhoneNumberEntity.DeliveryType.TELEGRAM -> resourcesManager.getString(VerifyPhoneStrings.telegramLabel)
        }
    }

    /**
     * Truncates to whole seconds, so a difference of 999 ms already yields 0 and unlocks
     * resending. A past resultTime is clamped to 0, never negative.
     */
    private fun resolveRestTimeInSeconds(resultTime: Long): Long {
        val restDiffMillis = resultTime - System.currentTimeMillis()
        return if (restDiffMillis > 0) {
            TimeUnit.MILLISECONDS.toSeconds(restDiffMillis)
        } else {
            0L
        }
    }

    /**
     * canResend is always false for Telegram, so the non-flash branch here only ever serves SMS.
     */
    private fun buildSendAgainText(
        canResend: Boolean,
        isFlashCallType: Boolean
    ): String {
        return if (canResend) {
            when (isFlashCallType) {
                true -> resourcesManager.getString(VerifyPhoneStrings.flashCallSendAgain)
                else -> resourcesManager.getString(VerifyPhoneStrings.smsSendAgain)
            }
        } else {
            ""
        }
    }

    private fun isTimerVisible(
        rest: Long, step: VerifyPhoneNumberEntity
    ): Boolean {
        // Telegram shows its countdown in the resend button text instead, so the regular timer
        // stays hidden for it.
        return rest > 0 && !step.isLimitExceeded && step.deliveryType != VerifyPhoneNumberEntity.DeliveryType.TELEGRAM
    }

    private fun buildTimerText(
        isTimerVisible: Boolean,
        isFlashCallType: Boolean,
        restOfTimeSeconds: Long
    ): String {
        // The callback is invoked only while the timer is visible. Once time runs out, the tick
        // callback stops firing for SMS and flash call.
        if (isTimerVisible) {
            timerCallback?.invoke()
            val timeString = formatRestTime(restOfTimeSeconds)
            val timerPartText = if (isFlashCallType) {
                resourcesManager.getString(VerifyPhoneStrings.flashCallTimer, timeString)
            } else {
                resourcesManager.getString(VerifyPhoneStrings.smsTimer, timeString)
            }
            return timerPartText
        } else {
            return ""
        }
    }

    private fun canResend(
        restOfTime: Long,
        step: VerifyPhoneNumberEntity
    ): Boolean {
        // When the limit is exceeded, both this and isTimerVisible are false, so neither the timer
        // nor the send-again text appears.
        return restOfTime <= 0
                && !step.isLimitExceeded
                && step.deliveryType != VerifyPhoneNumberEntity.DeliveryType.TELEGRAM
    }


    private fun buildFlashCallTip(isFlashCall: Boolean): String {
        return if (isFlashCall) {
            resourcesManager.getString(VerifyPhoneStrings.flashCallTip)
        } else {
            ""
        }
    }

    private fun buildFlashCallExampleCode(isFlashCall: Boolean): String {
        // Every flash-call step shows the same fixed sample code, independent of the step data.
        return if (isFlashCall) {
            "12 34"
        } else {
            ""
        }
    }

    private fun buildTelegramLogoNumber(step: VerifyPhoneNumberEntity): String? {
        return when (step.deliveryType) {
            VerifyPhoneNumberEntity.DeliveryType.SMS,
            VerifyPhoneNumberEntity.DeliveryType.FLASH_CALL -> null

            // The phone number is reused as the Telegram logo number and may be null.
            VerifyPhoneNumberEntity.DeliveryType.TELEGRAM -> step.formattedPhone
        }
    }

    /**
     * For example, 3725 s gives hours 1 and uses TIME_HMS with 3,725,000 ms. 125 s gives minutes 2
     * and uses TIME_MS. 45 s returns the plain text "45".
     */
    private fun formatRestTime(restSec: Long): String {
        val restTimeInMillis = TimeUnit.SECONDS.toMillis(restSec)
        val hours = restSec / 3600
        // Minutes come from the remainder after whole hours, but they are used only to choose a
        // template, since formatTimestamp receives the full millisecond value.
        val minutes = (restSec % 3600) / 60
        return when {
            hours >= 1 -> DateTimeUtils.formatTimestamp(
                timestamp = restTimeInMillis,
                template = DateTimeUtils.Template.TIME_HMS
            )

            minutes >= 1 -> DateTimeUtils.formatTimestamp(
                timestamp = restTimeInMillis,
                template = DateTimeUtils.Template.TIME_MS
            )

            else -> restSec.toString()
        }
    }

    /**
     * Only one callback is kept, and each call replaces the previous one.
     */
    fun setOnTimerTick(callback: () -> Unit) {
        timerCallback = callback
    }
}
