package strings

import com.zalmefen.R

/**
 * Texts the network interactors show when the server sends no message of its own.
 */
object StringResources {
    val EMAIL_NOT_FOUND = R.string.email_not_found
    val EMAIL_ALREADY_USED = R.string.email_already_used
    val INVALID_EMAIL_OR_PASSWORD = R.string.invalid_email_or_password
    val rechargeDefaultMessage = R.string.recharge_default_message
    val SUGGEST_PLACEHOLDERS = R.array.suggest_placeholders
}
