/*
 * One-off actions for the feedback page: show the photo onboarding, or open a media picker capped
 * at maxItems.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation

import actions.ViewAction

sealed class FeedbackEffect : ViewAction {
    data object ShowPhotoOnboarding : FeedbackEffect()

    data class ShowMediaPicker(val maxItems: Int) : FeedbackEffect()
}
