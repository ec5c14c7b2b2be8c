/*
 * Request body for metro subscriptions; Gson writes stationsIds under the JSON key "stations", not
 * the property name.
 */
package eb0

import com.google.gson.annotations.SerializedName
data class PostMetroSubscriptionsRequestDTO(
    @SerializedName("subscriptionType") val subscriptionType: Int,
    @SerializedName("stations") val stationsIds: List<Long>
)
