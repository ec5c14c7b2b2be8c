package api.dto4

import com.google.gson.annotations.SerializedName

/** The button of a badge: its label and the page it opens. */
data class ExecutorBadgeAction(
    @SerializedName("Title") val title: String,
    @SerializedName("Url") val url: String
)
