/*
 * Closed set of user actions for the BraleBex presentation layer. Because the class is sealed, a
 * `when` over it can cover every case without an else branch. Events about a review carry the page
 * type and subtype along with the review id.
 */
package com.zalmefen.braleBexImpl.main.presentation

import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import com.zalmefen.braleBexImpl.types.BraleBexVisibilityAction

sealed class BraleBexEvent {

    data class PageChangedEvent(val pageType: BraleBexPageType) : BraleBexEvent()

    data class ButtonSelectedEvent(val selectedButton: BraleBexPageSubtype) : BraleBexEvent()

    data class TaskClickEvent(val taskId: Long, val taskName: String) : BraleBexEvent()

    data class ReviewVisibilityActionClickEvent(
        val reviewId: Long,
        val visibilityAction: BraleBexVisibilityAction,
        val pageType: BraleBexPageType,
        val pageSubtype: BraleBexPageSubtype
    ) : BraleBexEvent()

    data class EditReviewClickEvent(
        val taskId: Long,
        val reviewId: Long,
        val pageType: BraleBexPageType,
        val pageSubtype: BraleBexPageSubtype
    ) : BraleBexEvent()

    /**
     * Declared as data objects because they carry no payload, which gives one shared instance with
     * generated equality and toString.
     */
    data object ReloadClickEvent : BraleBexEvent()

    /**
     * isReload lets a single event type cover both a fresh load and appending more reviews for the
     * given page.
     */
    data class LoadMoreReviewsEvent(
        val pageType: BraleBexPageType,
        val pageSubtype: BraleBexPageSubtype,
        val isReload: Boolean
    ) : BraleBexEvent()

    data object OnSupportChatClick : BraleBexEvent()

    data class ReviewPhotoClickEvent(val index: Int, val photos: List<Long>) : BraleBexEvent()

    data class UserClickEvent(val userId: Long) : BraleBexEvent()
}
