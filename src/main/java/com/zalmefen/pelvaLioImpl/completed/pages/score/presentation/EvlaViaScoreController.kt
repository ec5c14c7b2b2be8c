/*
 * Handles user input on the review form's score step. Rating changes and the three toggles are
 * each passed to UpdateEvlaVia inside launchTaskAndUpdate. The main button reads the current
 * entity through GetEvlaVia and then either asks the view to show an empty-rating message or logs
 * a finish event and moves on through the router. Every analytics event carries the taskId from
 * the injected request.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.score.presentation

import analytics.core.EventHandler
import app.callback.Action
import com.zalmefen.analytics.events.ReviewFormOpenEvent
import com.zalmefen.analytics.events.ReviewFormStepFinishEvent
import com.zalmefen.analytics.events.ReviewFormStepOpenEvent
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLioImpl.completed.main.interactors.GetEvlaVia
import com.zalmefen.pelvaLioImpl.completed.main.interactors.UpdateEvlaVia
import com.zalmefen.pelvaLioImpl.completed.types.TagType
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class EvlaViaScoreController(
    coroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val updateInteractor: UpdateEvlaVia,
    private val loadInteractor: GetEvlaVia,
    private val router: Action,
    private val request: EvlaViaRequest,
    private val analyticsManager: EventHandler
) : BaseController2(coroutineContext, uiUpdater, baseControllerDependencies) {

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The form-open event fires only on the first connection, and only when the request starts
        // the finish-task flow. The step-open event below fires on every connection, reconnections
        // included.
        if (isFirstConnection && request.isStartOfFinishTaskFlow) {
            analyticsManager.handleEvent(ReviewFormOpenEvent(request.taskId))
        }
        updateUi()
        analyticsManager.handleEvent(
            ReviewFormStepOpenEvent(
                taskId = request.taskId,
                stepName = ReviewFormStepOpenEvent.StepName.SCORE
            )
        )
    }

    fun onWasAnotherExecutorClick() {
        launchTaskAndUpdate { updateInteractor.toggleWasAnotherExecutor() }
    }

    fun onTagClick(type: TagType) {
        launchTaskAndUpdate { updateInteractor.toggleTagSelection(type) }
    }

    fun onNotRecommendClick() {
        launchTaskAndUpdate { updateInteractor.toggleNotRecommend() }
    }

    fun onMainButtonClick() {
        launchInScope {
            // If the loader returns null, the click does nothing: no message, no event and no
            // navigation.
            val entity = loadInteractor.execute() ?: return@launchInScope
            // A rating of 0 means no star was chosen. The controller emits ShowEmptyRatingMessage
            // and stays on this step.
            if (entity.rating == 0) {
                sendAction(ScoreEffect.ShowEmptyRatingMessage)
            } else {
                // For example, if QUALITY is selected and PRICE is not, the list holds only
                // QUALITY's code, kept in scoreTags order.
                val tags = entity.scoreTags.filter { it.isSelected }.map { it.type.code }
                analyticsManager.handleEvent(
                    ReviewFormStepFinishEvent(
                        taskId = request.taskId,
                        stepName = ReviewFormStepFinishEvent.StepName.SCORE,
                        stars = entity.rating,
                        tags = tags,
                        withText = null
                    )
                )

                // Navigation happens only after the finish event has been handed to analytics.
                router.perform()
            }
        }
    }

    fun onRatingChanged(rating: Int) {
        launchTaskAndUpdate { updateInteractor.updateRating(rating) }
    }
}
