/*
 * Defines the one-shot actions the details screen can receive: scroll to similar tasks or to the
 * top, request a task update, or open a recommendations bottom sheet.
 */
package com.zalmefen.taskCardImpl.pages.details.presentation

import actions.ViewAction
import com.zalmefen.taskCardImpl.pages.details.android.recommendationsDialog.RecommendationsDialog

sealed class DetailsAction : ViewAction {
    data object ScrollToSimilarTasks : DetailsAction()
    data object ScrollToTop : DetailsAction()
    data object RequestTaskUpdate : DetailsAction()
    /**
     * Carries the InitInfo the recommendations dialog is opened with.
     */
    data class ShowRecommendationsBottomSheetDialog(val initInfo: RecommendationsDialog.InitInfo) : DetailsAction()
}
