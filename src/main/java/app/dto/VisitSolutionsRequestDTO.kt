/*
 * Wraps a task id that is written under the lower-case id key rather than TaskId.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class VisitSolutionsRequestDTO(
    @SerializedName("id")
    val taskId: Long
)
