/*
 * Sends sign-up analytics to the injected EventHandler: one event when the screen opens, and one
 * when the user taps an auth method, tagged with the kind of method.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation

import analytics.core.EventHandler
import app.analytics.events.TapRegistrationIntentEvent
import com.zalmefen.analytics.AuthMethod
import com.zalmefen.analytics.events.TapBtnMethodSelectionEvent

class SignUpAnalyticsTracker(private val analyticsManager: EventHandler) {

    fun trackScreenOpened() {
        analyticsManager.handleEvent(TapRegistrationIntentEvent())
    }

    fun trackMethodSelected(authMethod : AuthMethod) {
        // As an expression this when lists every AuthMethod with no else, so a new value won't
        // compile until sorted here; email, SMS and Telegram codes count as REGISTRATION, every
        // social provider as REGLOG_SN.
        val  type = when(authMethod) {
            AuthMethod.EMAIL,
            AuthMethod.SMS_CODE,
            AuthMethod.TELEGRAM_CODE -> TapBtnMethodSelectionEvent.MethodType.REGISTRATION

            AuthMethod.GOOGLE,
            AuthMethod.HUAWEI,
            AuthMethod.FACEBOOK,
            AuthMethod.VK,
            AuthMethod.OK,
            AuthMethod.MAILRU,
            AuthMethod.TINKOFF -> TapBtnMethodSelectionEvent.MethodType.REGLOG_SN
        }
        analyticsManager.handleEvent(TapBtnMethodSelectionEvent(authMethod,type))
    }
}
