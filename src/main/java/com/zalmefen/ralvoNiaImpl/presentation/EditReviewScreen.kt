/*
 * One-shot view actions that tell the view which edit-review screen to show. The controller picks
 * a scoring screen from acceptance and scoring, and a feedback screen from role.
 */
package com.zalmefen.ralvoNiaImpl.presentation

import actions.ViewAction

internal sealed class EditReviewScreen : ViewAction {
    // Оценка аккпетирована
    data object ShowScoringAcceptedForCreator : EditReviewScreen()
    data object ShowScoringAcceptedForExecutor : EditReviewScreen()

    // Оценка отклонена
    data object ShowScoringDeclinedForCreator : EditReviewScreen()
    data object ShowScoringDeclinedForExecutor : EditReviewScreen()

    // Экран с отзывом
    data object ShowFeedbackForCreator : EditReviewScreen()
    /**
     * Feedback screen sent for the EXECUTOR role.
     */
    data object ShowAldeTo : EditReviewScreen()
}
