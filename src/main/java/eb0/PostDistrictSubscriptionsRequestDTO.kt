/*
 * Request body for district subscriptions; Gson writes districtsIds under the JSON key
 * "districts", not the property name.
 */
package eb0

import com.google.gson.annotations.SerializedName
data class PostDistrictSubscriptionsRequestDTO(
    @SerializedName("subscriptionType") val subscriptionType: Int,
    @SerializedName("districts") val districtsIds: List<Long>
)
