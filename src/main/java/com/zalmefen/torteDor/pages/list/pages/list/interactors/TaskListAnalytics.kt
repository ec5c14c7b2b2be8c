/*
 * Translates task-list screen events into concrete analytics events and hands each one to the
 * EventHandler. Callers choose a TaskListEvent subtype, and track builds the matching event
 * object, adding a fixed location or type value where that event class needs one. The when is used
 * as an expression, so the compiler requires a branch for every subtype of the sealed class and a
 * new subtype fails to compile until it is mapped here.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import analytics.core.EventHandler
import com.zalmefen.analytics.events.JobOfferBannerCloseEvent
import com.zalmefen.analytics.events.JobOfferBannerShowEvent
import com.zalmefen.analytics.events.PushNotificationsEnableShowEvent
import com.zalmefen.analytics.events.PushNotificationsEnableTapEvent
import com.zalmefen.analytics.events.ReferralLinkCopyIntentEvent
import com.zalmefen.utils.identity
import app.analytics.events.MotivationalSubscriptionCloseEvent
import app.analytics.events.MotivationalSubscriptionOpenEvent
import app.analytics.events.MotivationalVerificationCloseEvent
import app.analytics.events.MotivationalVerificationOpenEvent
import app.analytics.events.NewTasksCountButtonEvent
import app.analytics.events.ShowNewTasksButtonEvent
import app.analytics.events.TapNewTasksButtonEvent
import app.analytics.events.TasksFeedOnboardingShowEvent

class TaskListAnalytics(private val analyticsManager: EventHandler) {
    /**
     * Every subtype except IndexedEvent is a payload-free data object, so callers pass the single
     * shared instance. Each subtype maps to exactly one handleEvent call.
     */
    sealed class TaskListEvent {
        data object MotivationalVerificationOpened : TaskListEvent()
        data object MotivationalSubscriptionOpen : TaskListEvent()
        data object MotivationalVerificationClose : TaskListEvent()
        data object MotivationalSubscriptionClose : TaskListEvent()
        /**
         * This is a plain class because it carries a value: position is passed unchanged to
         * NewTasksCountButtonEvent. For example, IndexedEvent(3) sends
         * NewTasksCountButtonEvent(3).
         */
        class IndexedEvent(val position: Int) : TaskListEvent()
        data object NewTasksButtonShown : TaskListEvent()
        data object NewTasksButtonClicked : TaskListEvent()
        data object ReferralClick : TaskListEvent()
        data object OfferedTasksBannerShown : TaskListEvent()
        data object OfferedTasksNotificationsBannerShown : TaskListEvent()
        data object OfferedTasksBannerClosed : TaskListEvent()
        data object OfferedTasksNotificationsBannerClosed : TaskListEvent()
        data object TasksListOnboardingShown : TaskListEvent()
        data object TasksListDisabledNotificationOnboardingShown : TaskListEvent()
        data object TasksListDisabledNotificationOnboardingTap : TaskListEvent()
    }

    /**
     * Each call builds a fresh event object and calls handleEvent once; nothing is cached or
     * handed back to the caller.
     */
    fun track(type: TaskListEvent): Unit = when (type) {
        TaskListEvent.MotivationalVerificationOpened -> {
            analyticsManager.handleEvent(MotivationalVerificationOpenEvent())
        }
        TaskListEvent.MotivationalSubscriptionOpen -> {
            analyticsManager.handleEvent(MotivationalSubscriptionOpenEvent())
        }
        TaskListEvent.MotivationalVerificationClose -> {
            analyticsManager.handleEvent(MotivationalVerificationCloseEvent())
        }
        TaskListEvent.MotivationalSubscriptionClose -> {
            analyticsManager.handleEvent(MotivationalSubscriptionCloseEvent())
        }
        TaskListEvent.NewTasksButtonShown -> {
            analyticsManager.handleEvent(ShowNewTasksButtonEvent())
        }
        TaskListEvent.NewTasksButtonClicked -> {
            analyticsManager.handleEvent(TapNewTasksButtonEvent())
        }
        is TaskListEvent.IndexedEvent -> {
            analyticsManager.handleEvent(NewTasksCountButtonEvent(type.position))
        }
        is TaskListEvent.TasksListOnboardingShown -> {
            analyticsManager.handleEvent(TasksFeedOnboardingShowEvent())
        }
        // Both disabled-notification onboarding events, shown and tapped, report the
        // TASK_SEARCH_FEED location.
        TaskListEvent.TasksListDisabledNotificationOnboardingShown -> {
            analyticsManager.handleEvent(
                PushNotificationsEnableShowEvent(
                    PushNotificationsEnableShowEvent.Location.TASK_SEARCH_FEED
                )
            )
        }
        TaskListEvent.TasksListDisabledNotificationOnboardingTap -> {
            analyticsManager.handleEvent(
                PushNotificationsEnableTapEvent(
                    PushNotificationsEnableTapEvent.Location.TASK_SEARCH_FEED
                )
            )
        }
        // A referral click is logged as an intent to copy the referral link, with the SEARCH_FEED
        // location.
        TaskListEvent.ReferralClick -> {
            analyticsManager.handleEvent(ReferralLinkCopyIntentEvent(ReferralLinkCopyIntentEvent.Location.SEARCH_FEED))
        }
        // The four offered-tasks banner branches share two event classes, one for shown and one
        // for closed. The TASK or NOTIFICATION type tells the plain banner apart from the
        // notifications banner.
        TaskListEvent.OfferedTasksBannerShown -> analyticsManager.handleEvent(
            JobOfferBannerShowEvent(JobOfferBannerShowEvent.Type.TASK)
        )
        TaskListEvent.OfferedTasksNotificationsBannerShown -> analyticsManager.handleEvent(
            JobOfferBannerShowEvent(JobOfferBannerShowEvent.Type.NOTIFICATION)
        )
        TaskListEvent.OfferedTasksBannerClosed -> analyticsManager.handleEvent(
            JobOfferBannerCloseEvent(JobOfferBannerCloseEvent.Type.TASK)
        )
        TaskListEvent.OfferedTasksNotificationsBannerClosed -> analyticsManager.handleEvent(
            JobOfferBannerCloseEvent(JobOfferBannerCloseEvent.Type.NOTIFICATION)
        )
    }.identity
}
