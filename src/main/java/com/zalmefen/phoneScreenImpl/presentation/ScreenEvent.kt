/*
 * User actions from the screen: save, support chat, reload, and each phone number edit.
 */
package com.zalmefen.phoneScreenImpl.presentation

internal sealed class ScreenEvent {
    data object SaveButtonClickEvent : ScreenEvent()

    data object SupportChatClick : ScreenEvent()

    data class OnPhoneNumberChanged(val number: String) : ScreenEvent()

    data object ReloadClickEvent : ScreenEvent()
}
