/*
 * Gson-mapped shape of a payment-groups response: an optional list of groups, each with an order,
 * an active flag, image fields and two optional lists of description elements that share one
 * element type.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class PaymentGroupsDTO(
    @SerializedName("Groups")
    val groups: List<GroupItemDTO>?
) {
    data class GroupItemDTO(
        @SerializedName("Order")
        val order: Int,
        @SerializedName("IsActive")
        val isActive: Boolean,
        @SerializedName("Image")
        val image: String,
        @SerializedName("ImageUrl")
        val imageUrl: String,
        @SerializedName("DescriptionElements")
        val descriptionElements: List<DescriptionElementsItemDTO>?,
        @SerializedName("InnerDescriptionElements")
        val innerDescriptionElements: List<DescriptionElementsItemDTO>?
    )

    /**
     * Serves both the outer and inner description lists of a group; only the payment type code and
     * payment method are declared nullable.
     */
    data class DescriptionElementsItemDTO(
        @SerializedName("PaymentSystemCode")
        val paymentSystemCode: Int,
        @SerializedName("IsActive")
        val isActive: Boolean,
        @SerializedName("PaymentTypeCode")
        val paymentTypeCode: String?,
        @SerializedName("PaymentMethod")
        val paymentMethod: Int?,
        @SerializedName("Text")
        val text: String
    )
}
