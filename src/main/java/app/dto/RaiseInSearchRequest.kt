package app.dto

import com.google.gson.annotations.SerializedName

/** Body of the call that raises a task in the search. */
data class RaiseInSearchRequest(
    @SerializedName("TaskId") val taskId: Long
)
