package app.dto

import com.google.gson.annotations.SerializedName

/** Body of the reminder sent to a task's executor. */
data class RemindForExecutorRequest(
    @SerializedName("TaskId") val taskId: Long
)
