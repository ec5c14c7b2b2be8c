/*
 * Turns the review reducer's state into calls on EvlaViaReviewView. Progress changes only toggle
 * the progress indicator. Results either clear both fields, for Empty, or show the review text
 * plus optional help text, for Success. The help text is built from string resources, each
 * formatted with its matching help URL.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.review.presentation

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import pelvaLio.navigation.StringRes
import com.zalmefen.pelvaLioImpl.completed.pages.review.interactors.EvlaViaReviewReducer
import presentation.observer.ReducerObserver
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.const_.NavigationConst

class EvlaViaReviewPresenter(
    reducer: EvlaViaReviewReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: EvlaViaReviewView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<EvlaViaReviewReducer.State>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {


    override fun onStateUpdated(
        isProgress: Boolean,
        updateReason: UpdateReason2
    ) {
        view.setProgressVisible(
            isVisible = isProgress
        )
    }

    override fun onResultUpdated(
        result: EvlaViaReviewReducer.State,
        updateReason: UpdateReason2
    ) {
        // Empty and Success are the only cases handled, and each one sets both the review text and
        // the help text, so no earlier value is left showing.
        when (result) {
            is EvlaViaReviewReducer.State.Empty -> resetView()
            is EvlaViaReviewReducer.State.Success -> showReviewState(
                result = result
            )
        }
    }

    private fun showReviewState(
        result: EvlaViaReviewReducer.State.Success
    ) {
        view.setReviewText(
            review = result.review
        )
        // isB2b is checked first, so a task that is both B2B and SBR gets the business help text.
        // When neither flag is set, null is passed to the view.
        val helpText = when {
            result.isB2b -> resourcesManager.getString(
                StringRes.businessTaskHelpText,
                NavigationConst.ConstantUrls.BUSINESS_TASK_HELP_URL.url
            )
            result.isSbr -> resourcesManager.getString(
                StringRes.sbrHelpText,
                NavigationConst.ConstantUrls.SBR_HELP_URL.url
            )
            else -> null
        }
        view.setHelpText(
            description = helpText
        )
    }

    /**
     * Clears the review to an empty string and the help text to null, the same help value a
     * Success state with neither flag gives.
     */
    private fun resetView() {
        view.setReviewText(
            review = ""
        )
        view.setHelpText(
            description = null
        )
    }


}
