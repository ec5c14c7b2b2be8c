package texts

import com.zalmefen.R

/** Strings of the phone verification's code requests. */
object StringIds {
    val resendCooldownMessage = R.string.verify_phone_resend_cooldown
}
