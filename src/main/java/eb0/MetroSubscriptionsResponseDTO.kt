/*
 * Gson model of a metro subscription response: stations under "Items" plus a subscription type.
 */
package eb0

import api.dto2.MetroStationDTO
import com.google.gson.annotations.SerializedName
data class MetroSubscriptionsResponseDTO(
    @SerializedName("Items") val items: List<MetroStationDTO>?,
    @SerializedName("SubscriptionType") val subscriptionType: Int?
)
