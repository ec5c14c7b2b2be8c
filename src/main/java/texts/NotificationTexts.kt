package texts

import com.zalmefen.R

/**
 * Texts of the notifications list: the card asking to turn notifications on and the unverified
 * email banner (the email is its argument).
 */
object NotificationTexts {
    val disabledNotificationsTitle = R.string.notifications_disabled_title
    val disabledNotificationsDescription = R.string.notifications_disabled_description
    val emailVerificationSent = R.string.notifications_email_verification_sent
    val emailNotVerified = R.string.notifications_email_not_verified
}
