/*
 * Sealed set of screen events for code entry, covering typed input, a received code whose value
 * may be null, and button clicks.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation

sealed class EnterCodeAction {
    data class OnSmsCodeInputChanged(val sms: String): EnterCodeAction()
    data class OnSmsCodeReceived(val sms: String?): EnterCodeAction()
    data object OnSupportLinkClicked: EnterCodeAction()
    data object OnCloseButtonClick: EnterCodeAction()
    data object OnRequestSmsCodeAgainClicked: EnterCodeAction()
}
