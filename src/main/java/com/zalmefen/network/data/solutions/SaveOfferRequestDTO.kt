/*
 * Describes the JSON body for saving an offer on a task: the offer itself plus optional payment
 * data. Gson maps each property to the exact key in its SerializedName annotation, and the key
 * casing is mixed. A property can therefore be renamed without changing the JSON, but editing an
 * annotation changes the key that is sent.
 */
package com.zalmefen.network.data.solutions

import com.google.gson.annotations.SerializedName
import java.util.UUID
import api.dto3.SaveOfferPackRequestDTO

data class SaveOfferRequestDTO(
    @SerializedName("offer")
    val offer: OfferUploadDTO,
    @SerializedName("paymentData")
    val paymentData: OfferPaymentDataDTO?,
) {
    /**
     * Offer fields. The Kotlin names differ from some keys: proposalPrice is sent as price, and
     * sendNotificationOnAnotherExecutorIsChosen is sent as Notify.
     */
    data class OfferUploadDTO(
        @SerializedName("taskId")
        val taskId: Long,
        @SerializedName("id")
        val id: Long?,
        @SerializedName("description")
        val description: String,
        @SerializedName("price")
        val proposalPrice: Int?,
        @SerializedName("IsSbr")
        val isSbr: Boolean,
        @SerializedName("ExecutorCardId")
        val executorCardId: Long?,
        @SerializedName("ExecutorCardMask")
        val executorCardMask: String?,
        @SerializedName("searchRequestId")
        val searchRequestId: UUID?,
        @SerializedName("ContactRequestAutoAccept")
        val contactRequestAutoAccept: Boolean,
        @SerializedName("AgreeCalreRen")
        val isAgreeCalreRen: Boolean?,
        @SerializedName("Notify")
        val sendNotificationOnAnotherExecutorIsChosen: Boolean,
        @SerializedName("SbrState")
        val sbrState: Int?,
    )

    /**
     * Payment part; createOfferPack is sent under the key Package.
     */
    data class OfferPaymentDataDTO(
        @SerializedName("PaymentType")
        val paymentType: Int,
        @SerializedName("Package")
        val createOfferPack: SaveOfferPackRequestDTO?,
    )

    /**
     * Pay-by codes and their Int values. paymentType above is a plain Int, so a constant's value
     * must be passed rather than the constant.
     */
    enum class OfferUploadPayBy(
        val value: Int,
    ) {
        BID(1),
        PACKAGE(2),
        PAY_FOR_CONTACT(4),
    }
}
