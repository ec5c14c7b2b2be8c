/*
 * Describes one offer as Gson reads it from JSON, with each property bound to the capitalized key
 * in its @SerializedName rather than to its Kotlin name, and it appears nested under the Offer key
 * of ContactTaskDTO.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Only the date and the two price fields are nullable, so the remaining Int and Boolean fields are
 * plain values.
 */
data class ContactOfferDTO (
    @SerializedName("Id")
    val id: Int,

    @SerializedName("CreatorId")
    val creatorId: Int,

    @SerializedName("DateActual")
    val dateActual: String?,

    @SerializedName("PayedForOffer")
    val payedForOffer: Int?,

    @SerializedName("TotalPrice")
    val totalPrice: Int?,

    @SerializedName("IsSbr")
    val isSbr: Boolean,

    @SerializedName("IsSelectedOffer")
    val isSelectedOffer: Boolean,

    @SerializedName("PayForOfferType")
    val payForOfferType: Int,

    @SerializedName("State")
    val state: Int,

    @SerializedName("ContactsRequestState")
    val contactsRequestState: Int,

    @SerializedName("IsCanRequestExecutorContact")
    val isCanRequestExecutorContact: Boolean,

    @SerializedName("StatusCode")
    val statusCode: Int,

    @SerializedName("Version")
    val version: Int
)
