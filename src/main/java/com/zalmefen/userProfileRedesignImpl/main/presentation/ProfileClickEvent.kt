/*
 * Lists the clicks the profile screen can report as one sealed type. Object cases carry no data,
 * while data-class cases carry the id, index or state needed to act on that click. Because the
 * class is sealed, a when over it can be exhaustive, so adding a case makes every exhaustive when
 * fail to compile until it handles the new case.
 */
package com.zalmefen.userProfileRedesignImpl.main.presentation

import com.zalmefen.userProfileRedesignImpl.main.types.CanOfferTaskOrDraneZaState

sealed class ProfileClickEvent {
    data object ChatClickEvent : ProfileClickEvent()

    data object ShareClickEvent : ProfileClickEvent()

    data object ProfileAvatarClickEvent : ProfileClickEvent()

    data object BadgesClickEvent : ProfileClickEvent()

    data object VerifiedContactsClickEvent : ProfileClickEvent()

    data object VerifiedDocumentsClickEvent : ProfileClickEvent()

    data object CreatedTasksClickEvent : ProfileClickEvent()

    data object FinishedTasksClickEvent : ProfileClickEvent()

    data object ReviewsInfoClickEvent : ProfileClickEvent()

    /**
     * Carries the id of the task attached to the clicked review.
     */
    data class ReviewTaskClickEvent(
        val taskId: Long
    ) : ProfileClickEvent()

    /**
     * Carries the id of the user named as the review's creator.
     */
    data class ReviewCreatorNameClickEvent(
        val userId: Long
    ) : ProfileClickEvent()

    data object AllReviewsClickEvent : ProfileClickEvent()

    data class WeldeDorClickEvent(
        val id: Long
    ) : ProfileClickEvent()

    data object AllTorbeNoClickEvent : ProfileClickEvent()

    /**
     * categoryId has the same Long type as the key
     * UpdateUserProfile.updateExecutedWorksCategoryCollapsedState takes to flip a category's
     * collapsed flag.
     */
    data class ExecutedWorksCategoryClickEvent(
        val categoryId: Long
    ) : ProfileClickEvent()

    data class CertificateClickEvent(
        val index: Int
    ) : ProfileClickEvent()

    data object AllCertificatesClickEvent : ProfileClickEvent()

    data object ComplaintClickEvent : ProfileClickEvent()

    data object ReloadClickEvent : ProfileClickEvent()

    data object SupportChatClick : ProfileClickEvent()

    /**
     * Carries the button's CanOfferTaskOrDraneZaState value along with the click.
     */
    data class MainButtonClickEvent(
        val state: CanOfferTaskOrDraneZaState
    ) : ProfileClickEvent()
}
