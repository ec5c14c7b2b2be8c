package app.dto

import com.google.gson.annotations.SerializedName

/** Body of the call that marks a task's offers as seen. */
data class VisitSolutionsRequest(
    @SerializedName("TaskId") val taskId: Long
)
