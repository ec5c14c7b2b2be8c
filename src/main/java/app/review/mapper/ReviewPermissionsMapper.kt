/*
 * Converts permission DTOs to entities, copying the edit fields unchanged and translating the
 * integer visibility action into an enum.
 */
package app.review.mapper

import com.zalmefen.network.domain.reviews.entities.ReviewPermissionsEntity
import com.zalmefen.network.domain.reviews.entities.ReviewPermissionsEntity.VisibilityActions
import reviews.ReviewPermissionsDTO

fun ReviewPermissionsDTO.toReviewPermissions(): ReviewPermissionsEntity {
    // Only 1 and 2 are recognised. Any other value, such as 0 or 3, maps to NONE.
    val visibilityAction = when (this.visibilityAction) {
        1 -> VisibilityActions.CAN_BE_HIDDEN
        2 -> VisibilityActions.CAN_BE_SHOWN
        else -> VisibilityActions.NONE
    }
    return ReviewPermissionsEntity(
        canBeEdited = canBeEdited,
        visibilityAction = visibilityAction,
        canBeEditedFor = canBeEditedFor,
    )
}
