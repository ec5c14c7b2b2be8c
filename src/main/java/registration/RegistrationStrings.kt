/*
 * Names the string resource ids the phone verification dialogs use.
 */
package registration

import com.zalmefen.R

/** Strings of the phone verification's dialogs. */
object RegistrationStrings {
    val ok = R.string.verify_phone_ok
    val retry = R.string.verify_phone_retry
    val attemptsLimitMessage = R.string.verify_phone_attempts_limit_message
    val logout = R.string.verify_phone_logout
    /**
     * These two entries lie outside the verify_phone group; cancel is the shared R.string.cancel.
     */
    val supportChatUnavailable = R.string.phone_screen_support_chat_unavailable_message
    val cancel = R.string.cancel
    val openInBrowser = R.string.open_support_in_browser
}
