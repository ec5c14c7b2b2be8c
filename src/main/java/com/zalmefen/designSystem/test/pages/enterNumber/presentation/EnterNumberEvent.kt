/*
 * Click actions that the enter-number screens pass to handleEvent, one object per action.
 */
package com.zalmefen.designSystem.test.pages.enterNumber.presentation

sealed class EnterNumberEvent {
    data object GoNextClickEvent : EnterNumberEvent()
    data object SelectNumberClickEvent : EnterNumberEvent()
}
