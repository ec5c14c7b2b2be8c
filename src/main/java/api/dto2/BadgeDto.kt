/*
 * Holds a badge that Gson reads from the keys Code, Title, Position and Data; only data may be
 * null.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
data class BadgeDto(
    @SerializedName("Code")
    val code: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Position")
    val position: Int,
    @SerializedName("Data")
    val data: String?
) {
    /**
     * Prints position under the label positionCode.
     */
    override fun toString() =
        "BadgeDTO(code=$code, title=$title, positionCode=$position, data=$data)"
}
