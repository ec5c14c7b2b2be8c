package api.dto2

import dh.c_2

/**
 * ДТО ответа, с типом подписки и списком районов
 *
 * @property items Список районов
 * @property subscriptionType Тип подписки
 */
data class DistrictSubscriptionResponseDto(
    @c_2("Items")
    val items: List<DistrictDto>? = null,
    @c_2("SubscriptionType")
    val subscriptionType: Int? = null
) {
    /**
     * Both fields default to null. An instance built with no arguments prints items=null,
     * subscriptionType=null.
     */
    override fun toString() =
        "DistrictSubscriptionResponseDTO(items=$items, subscriptionType=$subscriptionType)"
}
