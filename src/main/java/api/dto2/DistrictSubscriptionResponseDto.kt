package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * ДТО ответа, с типом подписки и списком районов
 *
 * @property items Список районов
 * @property subscriptionType Тип подписки
 */
data class DistrictSubscriptionResponseDto(
    @SerializedName("Items")
    val items: List<DistrictDto>? = null,
    @SerializedName("SubscriptionType")
    val subscriptionType: Int? = null
) {
    /**
     * Both fields default to null. An instance built with no arguments prints items=null,
     * subscriptionType=null.
     */
    override fun toString() =
        "DistrictSubscriptionResponseDTO(items=$items, subscriptionType=$subscriptionType)"
}
