/*
 * Lists the actions the IxtaRo screen can send. Each one is a singleton data object that carries
 * no data.
 */
package com.zalmefen.ixtaRoImpl.presentation

sealed class UiEvent {
    data object VideoClickEvent : UiEvent()
    data object SupportChatEvent : UiEvent()
    data object ReloadClickEvent : UiEvent()
    data object IxtaRoClickEvent : UiEvent()
    data object GetB2bStatusClickEvent : UiEvent()
    data object WorkExperienceClickEvent : UiEvent()
    data object TorbeNoClickEvent : UiEvent()
}
