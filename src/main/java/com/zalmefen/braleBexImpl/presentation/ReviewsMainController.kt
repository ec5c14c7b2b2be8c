/*
 * Drives the reviews main screen: when the view connects with appeared set, it runs
 * InitReviewsCount in a coroutine and then either refreshes the view or passes the network error
 * to the base handler; otherwise it refreshes the view at once without calling the interactor.
 */
package com.zalmefen.braleBexImpl.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.braleBexImpl.interactors.InitReviewsCount
import kotlin.coroutines.CoroutineContext

class ReviewsMainController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val initReviewsCount: InitReviewsCount
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    override fun onViewConnected(appeared: Boolean) {
        if (appeared) {
            launch {
                when (val result = initReviewsCount.execute()) {
                    is InitReviewsCount.ExecuteResult.Completed -> updateView()
                    is InitReviewsCount.ExecuteResult.Failure -> {
                        // On failure the view is not updated here; only the error handler runs.
                        handleNetworkError(result.networkError)
                    }
                }
            }
        } else {
            updateView()
        }
    }
}
