/*
 * Maps a task and its first offer to one OfferState for the executor's bottom sheet. It checks the
 * contact-request state, the task state, single-offer acceptance and review permissions in a fixed
 * order.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors

import com.zalmefen.network.domain.tasks.entities.OfferEntity
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types.OfferState
import com.zalmefen.types.TaskState

class OfferStateResolver {
    fun resolveOfferState(taskEntity: TaskEntity): OfferState {
        // Only the first offer is looked at. A task with no offers resolves to NONE before any
        // other check runs.
        val offer = taskEntity.offers.firstOrNull() ?: return OfferState.NONE

        // Branches are tried top to bottom and the first match returns, so their order is the
        // priority. For example, an offer whose contactsRequestState is REQUESTED yields
        // CONTACT_REQUESTED even when the task is IN_COURT and single-offer accepted.
        when {
            offer.contactsRequestState == OfferEntity.ContactsRequestState.REQUESTED -> return OfferState.CONTACT_REQUESTED
            offer.contactsRequestState == OfferEntity.ContactsRequestState.REQUEST_ACCEPT &&
                    taskEntity.state == TaskState.PENDING_NEW_RESULTS &&
                    !taskEntity.isSingleOfferAccepted -> return OfferState.CONTACT_ACCEPTED
            offer.creatorAskedQuestionInChat && taskEntity.state == TaskState.PENDING_NEW_RESULTS -> return OfferState.HAS_CONTACTED
            taskEntity.state == TaskState.PENDING_APPROVEMENT && taskEntity.isSingleOfferAccepted -> return OfferState.TASK_IN_PROGRESS
            taskEntity.state == TaskState.PENDING_PROTEST &&
                    taskEntity.permissions.canWriteReview &&
                    taskEntity.permissions.isReviewBlocked -> return OfferState.ADD_REVIEW_FAILED
            taskEntity.state == TaskState.IN_COURT &&
                    taskEntity.permissions.canWriteReview &&
                    taskEntity.permissions.isReviewBlocked -> return OfferState.ADD_REVIEW_IN_COURT
            taskEntity.state == TaskState.IN_COURT &&
                    (taskEntity.isSingleOfferAccepted) -> return OfferState.IN_COURT
            // Any task state can reach ADD_REVIEW here. When canWriteReview is true but
            // isReviewBlocked is also true outside PENDING_PROTEST and IN_COURT, control falls
            // through to the acceptance check below.
            taskEntity.permissions.canWriteReview &&
                    !taskEntity.permissions.isReviewBlocked -> return OfferState.ADD_REVIEW
            taskEntity.isSingleOfferAccepted -> return OfferState.NONE
            else -> return OfferState.NONE_WITH_YOUR_PLACE
        }
    }
}
