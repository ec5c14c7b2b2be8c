/*
 * Turns sign-in screen taps into analytics events sent through the injected event handler.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation

import analytics.core.EventHandler
import app.analytics.events.TapLoginIntentEvent
import com.zalmefen.analytics.AuthMethod
import com.zalmefen.analytics.events.TapBtnMethodSelectionEvent

class SignInAnalytics(private val analyticsManager: EventHandler) {

    fun trackMethodSelected(authMethod: AuthMethod) {
        // Code-based methods (email, SMS, Telegram) count as LOGIN and all social or bank
        // providers as REGLOG_SN; the `when` has no else branch, so a new AuthMethod value must be
        // placed in one group.
        val methodType = when (authMethod) {
            AuthMethod.EMAIL,
            AuthMethod.SMS_CODE,
            AuthMethod.TELEGRAM_CODE,
            -> TapBtnMethodSelectionEvent.MethodType.LOGIN
            AuthMethod.GOOGLE,
            AuthMethod.HUAWEI,
            AuthMethod.FACEBOOK,
            AuthMethod.VK,
            AuthMethod.OK,
            AuthMethod.MAILRU,
            AuthMethod.TINKOFF,
            -> TapBtnMethodSelectionEvent.MethodType.REGLOG_SN
        }
        // The event carries both the exact method and its group.
        analyticsManager.handleEvent(TapBtnMethodSelectionEvent(authMethod, methodType))
    }

    fun trackLinkTap() {
        analyticsManager.handleEvent(TapLoginIntentEvent())
    }
}
