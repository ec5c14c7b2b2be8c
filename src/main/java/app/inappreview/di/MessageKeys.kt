package app.inappreview.di

import com.zalmefen.R

/**
 * String resource ids of the recharge screens' messages.
 */
object MessageKeys {
    val rechargeErrorTitle = R.string.payments_recharge_error_title
    val rechargeErrorButton = R.string.payments_recharge_error_button
    val REFERRAL_INVITE = R.string.payments_referral_invite
    val DEFAULT_ERROR = R.string.payments_default_error
    val BUTTON_OK = R.string.payments_button_ok
}
