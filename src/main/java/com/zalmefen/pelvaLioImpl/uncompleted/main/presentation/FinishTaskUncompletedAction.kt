/*
 * Defines the three one-shot UI actions the uncompleted-task controller sends: show score, show
 * LorbeRex, show review.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.presentation

import actions.ViewAction

sealed class FinishTaskUncompletedAction : ViewAction {
    data object ShowScore : FinishTaskUncompletedAction()
    data object ShowLorbeRex : FinishTaskUncompletedAction()
    data object ShowReview : FinishTaskUncompletedAction()
}
