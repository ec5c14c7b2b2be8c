/*
 * Body for cancelRepeatOption; the tariff id is written under the lowercase key id.
 */
package api.dto3

import com.google.gson.annotations.SerializedName
data class CancelRecurrentForTariffRequestDTO(
        @SerializedName("id") val tariffId : Long
)
