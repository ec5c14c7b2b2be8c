/*
 * Turns tracking actions from the creator's offers page into analytics events and passes each one
 * to the event handler. Most actions map straight from the ids they carry to a single event. The
 * two recommended-executor actions carry only an executor id, so they load the card state for the
 * task id and read the stored offers under the data lock to find that executor's page number.
 * Shown-executor events are sent once per page number for the life of this instance. Every call
 * suspends, since card loading and the locked read may suspend.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import analytics.core.EventHandler
import app.analytics.events.NoRelevantOffersSeenEvent
import app.analytics.events.NoRelevantOffersTapEvent
import app.analytics.events.OfferProfileOpenEvent
import app.analytics.events.RecommendedProInviteEvent
import app.analytics.events.RecommendedProsShownEvent
import app.analytics.events.TaskOffersOpenEvent
import app.analytics.events.TaskProsOpenEvent
import app.taskcard.state.CardStateSource
import com.zalmefen.analytics.events.OfferPriceOnboardingEvent
import com.zalmefen.analytics.events.ProsAccountOpenEvent
import com.zalmefen.analytics.events.PushNotificationsEnableShowEvent
import com.zalmefen.analytics.events.PushNotificationsEnableTapEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.utils.AppLogger
import offers.creator.OffersForCreatorEntity

/**
 * The card state source supplies the current task id, and the data locker guards reads from the
 * offers repository.
 */
class SendAnalyticsEvent(
    private val getTaskCardInfo: CardStateSource,
    private val analyticsManager: EventHandler,
    private val dataLocker: DataLocker,
    private val repository: TaskOffersRepository
) {

    /**
     * Holds page numbers already reported by ShowRecommendedExecutor. It is never cleared and
     * holds only page numbers, so a page reported under one task id is skipped later under another
     * task id on the same instance.
     */
    private val sentEventIds = mutableSetOf<Int>()

    /**
     * Picks a branch by the action's type, and each branch sends at most one event.
     */
    suspend operator fun invoke(type: TrackingAction) {

        when (type) {

            is TrackingAction.TaskOffersTabOpen -> analyticsManager.handleEvent(
                TaskOffersOpenEvent(type.taskId)
            )

            is TrackingAction.RecommendedExecutorTabOpen -> analyticsManager.handleEvent(
                TaskProsOpenEvent(type.taskId)
            )

            is TrackingAction.InviteRecommendedExecutor -> {
                // The task id comes from the loaded card because this action has none. On any
                // state other than Success, nothing is sent.
                val cardState = getTaskCardInfo.load()
                if (cardState is CardStateSource.LoadState.Success) {

                    val currentTaskId = cardState.cardEntity.id
                    // If the executor id is not among the recommended executors, nothing is sent.
                    // For example, task 100 with executor 7 listed from page 2 sends
                    // RecommendedProInviteEvent(100, 7, 2).
                    val offersInfo = readOffersLocked()
                    val executorInfo = offersInfo.recommendedExecutors
                        .firstOrNull { it.id == type.executorId }

                    if (executorInfo != null) {
                        analyticsManager.handleEvent(
                            RecommendedProInviteEvent(
                                currentTaskId,
                                type.executorId,
                                executorInfo.fromPageNumber
                            )
                        )
                    }
                }
            }

            is TrackingAction.ShowRecommendedExecutor -> {
                // Uses the same lookup as the invite branch: the task id comes from the card, and
                // the page comes from the stored offers.
                val cardState = getTaskCardInfo.load()
                if (cardState is CardStateSource.LoadState.Success) {

                    val currentTaskId = cardState.cardEntity.id
                    val offerInfo = readOffersLocked()
                    val executorInfo = offerInfo.recommendedExecutors
                        .firstOrNull { it.id == type.executorId }

                    if (executorInfo != null) {
                        // For example, executors 7 and 8 are both on page 2 and executor 9 is on
                        // page 3. Showing 7 reports page 2, showing 8 sends nothing, and showing 9
                        // reports page 3.
                        val currentPageNumber = executorInfo.fromPageNumber
                        // Each recommendation page is reported only once
                        if (currentPageNumber !in sentEventIds) {
                            analyticsManager.handleEvent(
                                RecommendedProsShownEvent(
                                    currentTaskId,
                                    currentPageNumber
                                )
                            )
                            // The page is recorded only after handleEvent returns. If that call
                            // throws, the same page can still be reported on a later call.
                            sentEventIds.add(currentPageNumber)
                        }
                    }
                }
            }

            is TrackingAction.RecommendedExecutorOpenProfile -> {
                // The profile-open event is always tagged with the RECOMMENDATIONS location.
                analyticsManager.handleEvent(
                    ProsAccountOpenEvent(
                        type.executorId,
                        type.taskId,
                        ProsAccountOpenEvent.Location.RECOMMENDATIONS
                    )
                )
            }

            is TrackingAction.OnCompactOfferClick -> {
                analyticsManager.handleEvent(
                    OfferProfileOpenEvent(
                        taskId = type.taskId,
                        offerId = type.offerId
                    )
                )
            }

            is TrackingAction.NoRelevantOffersButtonShow -> {
                analyticsManager.handleEvent(
                    NoRelevantOffersSeenEvent(
                        taskId = type.taskId
                    )
                )
            }

            is TrackingAction.NoRelevantOffersButtonClick -> {
                analyticsManager.handleEvent(
                    NoRelevantOffersTapEvent(
                        taskId = type.taskId
                    )
                )
            }

            is TrackingAction.NoOffersNewDesignShow -> {
                // The event location is fixed to TASK_PROFILE here, as it is for the enable-push
                // tap below.
                analyticsManager.handleEvent(
                    PushNotificationsEnableShowEvent(
                        location = PushNotificationsEnableShowEvent.Location.TASK_PROFILE
                    )
                )
            }
            is TrackingAction.NoOffersEnablePushClick -> {
                analyticsManager.handleEvent(
                    PushNotificationsEnableTapEvent(
                        location = PushNotificationsEnableTapEvent.Location.TASK_PROFILE
                    )
                )
            }

            is TrackingAction.FirstPriceOnboardingShown -> {
                // The three onboarding actions map to the FIRST, SECOND and CLOSED stage types of
                // the same event.
                analyticsManager.handleEvent(
                    OfferPriceOnboardingEvent(stageType = OfferPriceOnboardingEvent.StageType.FIRST)
                )
            }

            is TrackingAction.SecondPriceOnboardingShown -> {
                analyticsManager.handleEvent(
                    OfferPriceOnboardingEvent(stageType = OfferPriceOnboardingEvent.StageType.SECOND)
                )
            }

            is TrackingAction.SecondPriceOnboardingClosed -> {
                analyticsManager.handleEvent(
                    OfferPriceOnboardingEvent(stageType = OfferPriceOnboardingEvent.StageType.CLOSED)
                )
            }
        }
    }

    /**
     * Subclasses that carry data hold the ids their events need, and the onboarding stages are
     * objects because they carry nothing.
     */
    sealed class TrackingAction {
        data class TaskOffersTabOpen(val taskId: Long) : TrackingAction()

        data class RecommendedExecutorTabOpen(val taskId: Long) : TrackingAction()

        /**
         * Only the executor id is carried. The task id and page number are looked up when the
         * action is handled.
         */
        data class InviteRecommendedExecutor(val executorId: Long) : TrackingAction()

        /**
         * The same executor id can arrive many times, and the page set decides whether anything is
         * sent.
         */
        data class ShowRecommendedExecutor(val executorId: Long) : TrackingAction()

        data class RecommendedExecutorOpenProfile(
            val executorId: Long,
            val taskId: Long
        ) : TrackingAction()

        data class OnCompactOfferClick(
            val taskId: Long,
            val offerId: Long
        ) : TrackingAction()

        data class NoRelevantOffersButtonClick(
            val taskId: Long
        ) : TrackingAction()

        data class NoRelevantOffersButtonShow(
            val taskId: Long
        ) : TrackingAction()

        data class NoOffersNewDesignShow(
            val location: PushNotificationsEnableShowEvent.Location
        ) : TrackingAction()

        data class NoOffersEnablePushClick(
            val location: PushNotificationsEnableTapEvent.Location
        ) : TrackingAction()

        data object FirstPriceOnboardingShown : TrackingAction()

        data object SecondPriceOnboardingShown : TrackingAction()

        data object SecondPriceOnboardingClosed : TrackingAction()
    }

    // Reads the offers while holding the data lock; the lock is released even on failure
    private suspend fun readOffersLocked(): OffersForCreatorEntity {
        // These debug lines, tagged "DataStore", trace each stage of acquiring and releasing the
        // lock.
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            // The offers are read only after lock returns, so other holders of the same locker
            // cannot change them mid-read.
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The non-null assertion throws NullPointerException when the repository returns null.
            // The exception leaves invoke after the unlock in finally, so no event is sent.
            val offers = repository.get()!!
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            offers
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlock runs on both the normal and the failing path before the result or exception
            // leaves this method.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
