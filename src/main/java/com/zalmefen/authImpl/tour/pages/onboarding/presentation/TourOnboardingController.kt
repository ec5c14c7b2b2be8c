/*
 * Drives the onboarding tour screen. On first connection it initializes the tour, logs an
 * analytics event and starts a coroutine that fills a per-page progress value over three seconds,
 * then asks the view to move to the next page. Page selections from the view record visited pages
 * and, while auto-scroll runs, restart the progress. Continuing logs a sign-in intent and opens
 * the SMS auth flow with the request's referral token. The loop, the page callback and the pause
 * and stop calls coordinate through the job reference and two atomic flags.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.presentation

import analytics.core.EventHandler
import com.zalmefen.auth.TourRequest
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.InitTourOnboarding
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.UpdateTourOnboarding
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import app.analytics.events.FirstOnboardingOpenedEvent
import app.analytics.events.SignInIntentEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TourOnboardingController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initInteractor: InitTourOnboarding,
    private val updateInteractor: UpdateTourOnboarding,
    private val analyticsManager: EventHandler,
    private val request: TourRequest
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    private var autoScrollJob: Job? = null
    /**
     * Lets the loop advance again once it has reached the limit; it is cleared after each
     * page-advance request and set again by a page selection.
     */
    private val autoScrollAllowed = AtomicBoolean(false)
    /**
     * One-shot request to restart progress at zero, consumed by the loop through getAndSet.
     */
    private val autoScrollReset = AtomicBoolean(false)

    fun onContinue() {
        analyticsManager.handleEvent(SignInIntentEvent)
        requestActivity(WebSmsAuthRequest(request.referralToken))
    }

    fun onPageSelected(position: Int) = launchTask {
        updateInteractor.addVisitedPage(position)
        // A selection restarts the timer only while auto-scroll is running; after a pause or stop
        // it just records the visited page.
        if (autoScrollJob?.isActive == true) {
            updateInteractor.changeCurrentProgress(0f)
            autoScrollReset.set(true)
            autoScrollAllowed.set(true)
        }
    }

    /**
     * Cancelling also triggers the completion handler, which sets progress to full.
     */
    fun pauseAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        super.notifyConnected(isFirstConnection)
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initInteractor.execute()
                analyticsManager.handleEvent(FirstOnboardingOpenedEvent)
            }

            launchAutoScroll()
        }
    }

    private fun launchAutoScroll() {
        autoScrollJob = launch {
            // Если в данный момент листается слайд, должно быть ограничесние на прогресс
            // Но при этом следующий слайд не будет происходить до конца прокрутки
            var currentProgress = 0L
            val limit = 3_000L
            while (isActive) {
                delay(100)
                if (autoScrollReset.getAndSet(false)) {
                    currentProgress = 0L
                }
                // At the limit with advancing not allowed, the loop holds at full progress and
                // skips UI updates until a page selection arrives.
                if (currentProgress != limit || autoScrollAllowed.get()) {
                    currentProgress += 100
                    if (currentProgress > limit) {
                        currentProgress = 0
                    }
                    if (currentProgress == limit) {
                        requestAdditional(TourOnboardingAction.AnimateToNextPage)
                        autoScrollAllowed.set(false)
                    }
                    // Progress is a fraction of the limit, for example 1500 / 3000 gives 0.5.
                    updateInteractor.changeCurrentProgress(currentProgress / limit.toFloat())
                    updateUi()
                }
            }
        }.apply {
            // Runs on cancellation as well as on failure, so pausing or stopping leaves progress
            // at 1f.
            invokeOnCompletion { onAutoScrollError(it) }
        }
    }

    private fun onAutoScrollError(throwable: Throwable?) = launchTask {
        updateInteractor.changeCurrentProgress(1f)
    }

    companion object
}
