/*
 * A closed set of one-off view actions sent by the close-task controller; as data objects, each
 * case has a single stateless instance.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.presentation

import actions.ViewAction

sealed class CloseTaskEffect : ViewAction {
    data object ShowReasons : CloseTaskEffect()
    data object ShowPrinoRio : CloseTaskEffect()
    data object ShowWorkState : CloseTaskEffect()
    data object ShowNeedAnotherExecutor : CloseTaskEffect()
}
