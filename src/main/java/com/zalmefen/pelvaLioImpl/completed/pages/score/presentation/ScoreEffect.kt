/*
 * This is a one-off view action sent when the main button is pressed with rating 0.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.score.presentation

import actions.ViewAction

sealed class ScoreEffect : ViewAction {
    data object ShowEmptyRatingMessage : ScoreEffect()
}
