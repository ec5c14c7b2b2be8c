/*
 * Gson model of a badge: code, title, integer position code from key Position, and optional data.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class BadgeDTO(
    @SerializedName("Code")
    var code: String,
    @SerializedName("Title")
    var title: String,
    @SerializedName("Position")
    var positionCode: Int,
    @SerializedName("Data")
    var data: String?
)
