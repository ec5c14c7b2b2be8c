/*
 * Holds a review's edit rights and the one visibility change allowed, where visibilityAction can
 * also be UNKNOWN besides NONE, CAN_BE_HIDDEN and CAN_BE_SHOWN.
 */
package com.zalmefen.network.domain.tasks.entities

data class ReviewPermissionsEntity(
    val canBeEdited: Boolean,
    val visibilityAction: VisibilityActions,
    val canBeEditedFor: Int?,
) {
    enum class VisibilityActions {
        UNKNOWN,
        NONE,
        CAN_BE_HIDDEN,
        CAN_BE_SHOWN
    }
}
