/*
 * One entry from getAvailablePackageTypes, holding a numeric code, a name and a description.
 */
package api.dto3

import com.google.gson.annotations.SerializedName
data class AvailablePackageTypeDTO(
        @SerializedName("Code") val code: Int,
        @SerializedName("Name") val name: String,
        @SerializedName("Description") val description: String
)
