/*
 * Gson model of one contact's verification, a single nullable "Result" flag.
 */
package eb0

import com.google.gson.annotations.SerializedName
data class VerifiedContactDTO(
    @SerializedName("Result") val result: Boolean?
)
