package app.dto

import com.google.gson.annotations.SerializedName

/** A sample task title offered as a placeholder while a task is being named. */
data class TaskPlaceholder(
    @SerializedName("Text") val text: String
)
