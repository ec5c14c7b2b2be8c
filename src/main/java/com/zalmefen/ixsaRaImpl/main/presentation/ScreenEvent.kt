/*
 * Closed set of screen events; because the class is sealed, a when over ScreenEvent can be
 * exhaustive without an else branch.
 */
package com.zalmefen.ixsaRaImpl.main.presentation

sealed class ScreenEvent {
    data object UpdateScreen : ScreenEvent()

    data object ReinitFormBySuggestEvent : ScreenEvent()

    data object MainButtonClickEvent : ScreenEvent()
    /**
     * The only event that carries data, the clicked URL.
     */
    data class MainButtonBubbleUrlClick(
        val url: String
    ) : ScreenEvent()

    data object NavigationBackEvent : ScreenEvent()
    data object AttemptExitEvent : ScreenEvent()
    data object Empty : ScreenEvent()
}
