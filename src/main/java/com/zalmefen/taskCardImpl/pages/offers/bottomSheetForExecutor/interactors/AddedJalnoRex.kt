/*
 * Turns user actions on the executor's added-offer bottom sheet into analytics events and passes
 * each one to the injected EventHandler. Each method builds exactly one event and sends it
 * straight away. Where the event type takes a location, it is tagged ADDED_OFFER, or MY_OFFER for
 * the review form. The class keeps no state, so its methods can be called in any order and as
 * often as needed.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors

import analytics.core.EventHandler
import app.analytics.events.DeleteOfferEvent
import app.analytics.events.EditOfferEvent
import app.analytics.events.OpenAddedOfferEvent
import app.analytics.events.RulesForSecurityShownEvent
import com.zalmefen.analytics.events.ReviewFormOpenEvent
import com.zalmefen.analytics.events.SimilarTasksViewIntentEvent
import com.zalmefen.analytics.events.StartChatEvent
import com.zalmefen.analytics.events.TapPhoneEvent
import com.zalmefen.analytics.events.TaskSearchIntentEvent

class AddedJalnoRex(
  private val analyticsManager: EventHandler
) {
  /**
   * Carries the task id, not an offer id, so callers must pass the task's id here.
   */
  fun trackReviewFormOpen(taskId: Long) {
    analyticsManager.handleEvent(
      ReviewFormOpenEvent(
        taskId,
        ReviewFormOpenEvent.Location.MY_OFFER
      )
    )
  }

  /**
   * The flag goes into OpenAddedOfferEvent as is, for example true when the caller found at least
   * one similar task.
   */
  fun trackSimilarTasksFound(hasSimilarTasks: Boolean) {
    analyticsManager.handleEvent(OpenAddedOfferEvent(hasSimilarTasks))
  }

  /**
   * The second event argument is always null here, so only the offer id and the ADDED_OFFER
   * location go with the tap.
   */
  fun trackTapPhone(offerId: Long) {
    analyticsManager.handleEvent(
      TapPhoneEvent(
        offerId,
        null,
        TapPhoneEvent.LocationType.ADDED_OFFER
      )
    )
  }

  /**
   * Sends DeleteOfferEvent for the given offer id.
   */
  fun trackOfferAction(offerId: Long) {
    analyticsManager.handleEvent(
      DeleteOfferEvent(offerId)
    )
  }

  /**
   * Sends EditOfferEvent for the given offer id.
   */
  fun trackOfferRelatedAction(offerId: Long) {
    analyticsManager.handleEvent(
      EditOfferEvent(offerId)
    )
  }

  fun trackTaskSearchIntent() {
    analyticsManager.handleEvent(
      TaskSearchIntentEvent(
        TaskSearchIntentEvent.Location.ADDED_OFFER
      )
    )
  }

  fun trackSimilarTasksViewIntent() {
    analyticsManager.handleEvent(
      SimilarTasksViewIntentEvent(
        SimilarTasksViewIntentEvent.Location.ADDED_OFFER
      )
    )
  }

  /**
   * The sheet showed the rules for safe work (the controller's onboarding).
   */
  fun trackRulesForSecurityShown() {
    analyticsManager.handleEvent(RulesForSecurityShownEvent())
  }

  /**
   * As with the phone tap, the second argument is null and the location is fixed to ADDED_OFFER.
   */
  fun trackStartChat(offerId: Long) {
    analyticsManager.handleEvent(
      StartChatEvent(
        offerId,
        null,
        StartChatEvent.LocationType.ADDED_OFFER
      )
    )
  }
}
