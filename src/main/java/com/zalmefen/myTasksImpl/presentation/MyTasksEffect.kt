/*
 * One-off view action the controller sends when loading tasks fails.
 */
package com.zalmefen.myTasksImpl.presentation

import actions.ViewAction

internal sealed class MyTasksEffect : ViewAction {
    data object ShowNoInternetMessage : MyTasksEffect()
}
