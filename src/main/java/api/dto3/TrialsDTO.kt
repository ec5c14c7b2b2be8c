/*
 * Holds a Gson-mapped trial option, where the ActivationType key fills the property named type as
 * an Int code.
 */
package api.dto3

import com.google.gson.annotations.SerializedName

data class TrialsDTO(
        @SerializedName("SizeTypeId") val sizeTypeId: Long,
        @SerializedName("Days") val days: Int,
        @SerializedName("Description") val description: String,
        @SerializedName("OfferCountLimit") val offerCountLimit: Int,
        @SerializedName("ActivationType") val type: Int
)
