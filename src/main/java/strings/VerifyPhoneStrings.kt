/*
 * Holds the enter-code page's string ids, grouped by delivery channel: SMS, flash call or
 * Telegram. The page picks the set that matches how the code was sent.
 */
package strings

import com.zalmefen.R

/** Strings of the phone verification's enter-code page, by how the code is delivered. */
object VerifyPhoneStrings {
    /**
     * Each channel has its own confirmation-number text and label.
     */
    val smsConfirmationNumber = R.string.verify_phone_sms_confirmation_number
    val flashCallConfirmationNumber = R.string.verify_phone_flash_call_confirmation_number
    val telegramConfirmationNumber = R.string.verify_phone_telegram_confirmation_number
    val smsLabel = R.string.verify_phone_sms_label
    val flashCallLabel = R.string.verify_phone_flash_call_label
    val telegramLabel = R.string.verify_phone_telegram_label
    /**
     * SMS and flash call pair a send-again text with a timer text, Telegram pairs a resend text
     * with a resend timer, and only flash call has a tip.
     */
    val smsSendAgain = R.string.verify_phone_sms_send_again
    val flashCallSendAgain = R.string.verify_phone_flash_call_send_again
    val smsTimer = R.string.verify_phone_sms_timer
    val flashCallTimer = R.string.verify_phone_flash_call_timer
    val flashCallTip = R.string.verify_phone_flash_call_tip
    val telegramResend = R.string.verify_phone_telegram_resend
    val telegramResendTimer = R.string.verify_phone_telegram_resend_timer
}
