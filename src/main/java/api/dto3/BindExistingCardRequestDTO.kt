/*
 * Body for existingCardVerification: the saved card's Uuid plus the paid-for object's id and type.
 */
package api.dto3

import com.google.gson.annotations.SerializedName
data class BindExistingCardRequestDTO(
    @SerializedName("Uuid") val cardUuid: String,
    @SerializedName("PayForObjectId") val payForObjectId: Long,
    @SerializedName("PayForObjectType") val payForObjectType: Int
)
