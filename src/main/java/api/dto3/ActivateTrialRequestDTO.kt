/*
 * Gson body for activateTrial, carrying the chosen price as PriceId.
 */
package api.dto3

import com.google.gson.annotations.SerializedName
data class ActivateTrialRequestDTO(
    @SerializedName("PriceId")
    val priceId : Long
)
