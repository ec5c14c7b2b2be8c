/*
 * Carries a task id, an optional reason and an Int Action code that is not decoded here.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class ResumePauseOffersBodyDTO(
    @SerializedName("TaskId")
    val taskId: Long,
    @SerializedName("Reason")
    val reason: String?,
    @SerializedName("Action")
    val action: Int,
)
