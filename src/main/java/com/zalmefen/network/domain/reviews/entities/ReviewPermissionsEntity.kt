/*
 * Holds a review's edit rights and the single visibility change it allows, with NONE when neither
 * hiding nor showing applies.
 */
package com.zalmefen.network.domain.reviews.entities

data class ReviewPermissionsEntity(
    val canBeEdited: Boolean,
    val visibilityAction: VisibilityActions,
    val canBeEditedFor: Int?,
) {
    enum class VisibilityActions {
        NONE,
        CAN_BE_HIDDEN,
        CAN_BE_SHOWN
    }
}
