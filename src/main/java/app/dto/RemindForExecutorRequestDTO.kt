/*
 * Wraps one task id under the TaskId key, the same shape as RaiseInSearchDTO.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class RemindForExecutorRequestDTO(
    @SerializedName("TaskId")
    val taskId: Long
)
