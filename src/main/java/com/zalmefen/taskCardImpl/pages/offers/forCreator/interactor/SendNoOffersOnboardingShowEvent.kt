/*
 * Decides whether to send the NoOffersNewDesignShow analytics event for the task creator. It reads
 * the creator's offers from TaskOffersRepository while DataLocker is held, and a finally block
 * releases the lock even if the read throws. The three conditions are checked after the lock is
 * released. The event is sent only when offers are empty, notifications are disabled and the
 * experiment flag is off.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.analytics.events.PushNotificationsEnableShowEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.NotificationsEnabledChecker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.utils.AppLogger

class SendNoOffersOnboardingShowEvent(
    private val dataLocker: DataLocker,
    private val repository: TaskOffersRepository,
    private val sendAnalyticsEvent: SendAnalyticsEvent,
    private val pushNotificationsManager: NotificationsEnabledChecker,
) {
    suspend fun execute(isRecommendationsTaskPageExperimentEnabled: Boolean) {
        // Read under the data lock; the lock is always released, logging each step
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val offersForCreator = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // On a null read the method returns without sending any event.
        if (offersForCreator == null) return
        // For example, offersEmpty true with notifications enabled and the flag false gives false,
        // so no event is sent.
        val shouldEvent =
            offersForCreator.offersEmpty && pushNotificationsManager.areNotificationsEnabled()
                .not() && isRecommendationsTaskPageExperimentEnabled.not()
        if (shouldEvent) {
            sendAnalyticsEvent.invoke(
                type = SendAnalyticsEvent.TrackingAction.NoOffersNewDesignShow(
                    location = PushNotificationsEnableShowEvent.Location.TASK_PROFILE,
                ),
            )
        }
    }
}
