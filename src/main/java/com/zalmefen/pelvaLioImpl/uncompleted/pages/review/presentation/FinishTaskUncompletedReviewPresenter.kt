/*
 * Renders the review page from the reducer's state. ReducerObserver, bound to the lifecycle owner,
 * delivers progress changes and results, which are pushed into the view. A Success state sets the
 * review text and an optional help description. An Empty state only clears the text.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.interactors.FinishTaskUncompletedReviewReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import pelvaLio.navigation.StringRes

class FinishTaskUncompletedReviewPresenter(
    reducer: FinishTaskUncompletedReviewReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FinishTaskUncompletedReviewView,
    private val resourcesManager: ResourceProvider
) :
    ReducerObserver<FinishTaskUncompletedReviewReducer.State>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: FinishTaskUncompletedReviewReducer.State, updateReason: UpdateReason2) {
        when (result) {
            is FinishTaskUncompletedReviewReducer.State.Success -> showReviewResult(result)
            is FinishTaskUncompletedReviewReducer.State.Empty -> showEmptyReview()
        }.exhaustive
    }

    private fun showReviewResult(result: FinishTaskUncompletedReviewReducer.State.Success) {
        view.setReviewText(result.review)
        // isB2b is checked before isSbr, so when both are true the business help text is shown.
        // Each text has its help URL formatted in. When neither flag is set, the description is
        // null.
        val description = when {
            result.isB2b -> {
                resourcesManager.getString(
                    StringRes.businessTaskHelpText,
                    NavigationConst.ConstantUrls.BUSINESS_TASK_HELP_URL.url
                )
            }
            result.isSbr -> {
                resourcesManager.getString(
                    StringRes.sbrHelpText,
                    NavigationConst.ConstantUrls.SBR_HELP_URL.url
                )
            }
            else -> null
        }
        view.setDescription(description)
    }

    private fun showEmptyReview() {
        // Only the text is cleared, and any description set earlier stays as it was.
        view.setReviewText("")
    }
}
