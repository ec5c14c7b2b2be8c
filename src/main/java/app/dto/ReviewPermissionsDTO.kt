/*
 * Gson model of what may be done with a review, and only canBeEdited is non-null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * visibilityAction and canBeEditedFor stay raw integer codes.
 */
data class ReviewPermissionsDTO(
    @SerializedName("CanBeEdited")
    val canBeEdited: Boolean,
    @SerializedName("VisibilityAction")
    val visibilityAction: Int?,
    @SerializedName("CanBeEditedFor")
    val canBeEditedFor: Int?,
)
