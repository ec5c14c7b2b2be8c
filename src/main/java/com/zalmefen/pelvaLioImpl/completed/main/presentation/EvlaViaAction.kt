/*
 * Defines the two one-off view actions this screen sends: show the review and show the score.
 */
package com.zalmefen.pelvaLioImpl.completed.main.presentation

import actions.ViewAction

sealed class EvlaViaAction : ViewAction {
    data object ShowReviewAction : EvlaViaAction() {
        override fun toString(): String = "ShowReview"
    }

    data object ShowScoreAction : EvlaViaAction() {
        override fun toString(): String = "ShowScore"
    }
}
