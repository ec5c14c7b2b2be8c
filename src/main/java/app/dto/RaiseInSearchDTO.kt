/*
 * Wraps a single task id, which Gson writes under the TaskId key.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class RaiseInSearchDTO(
    @SerializedName("TaskId")
    val taskId: Long
)
