/*
 * Reports a completed web sign-in to the event handler as two events in fixed order: first a
 * login-by-email submit tap with the value 1, then a login-success event whose method is chosen
 * from the source string.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation

import analytics.core.EventHandler
import app.analytics.events.LoginSuccessEvent
import app.analytics.events.TapLoginByEmailSubmitEvent
import com.zalmefen.analytics.AuthMethod

class WebSignInAnalytics(private val analyticsManager: EventHandler) {
    /**
     * A null source also takes the e-mail branch, and matching is exact, so "SMS_CODE" would be
     * recorded as e-mail.
     */
    fun trackSignInSource(source: String?) {
        analyticsManager.handleEvent(TapLoginByEmailSubmitEvent(1))
        analyticsManager.handleEvent(
            LoginSuccessEvent(
                // Any source other than the code-based ones counts as e-mail sign-in
                when (source) {
                    "sms_code" -> AuthMethod.SMS_CODE.method
                    "telegram_code" -> AuthMethod.TELEGRAM_CODE.method
                    else -> AuthMethod.EMAIL.method
                }
            )
        )
    }
}
