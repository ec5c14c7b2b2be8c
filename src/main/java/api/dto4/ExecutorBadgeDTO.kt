/*
 * One badge from executorbadges, mapped from capitalized JSON keys; action may be null.
 */
package api.dto4

import com.google.gson.annotations.SerializedName
data class ExecutorBadgeDTO(
    @SerializedName("Code") val code: String,
    @SerializedName("Title") val title: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Action") val action: ExecutorBadgeAction?,
)
