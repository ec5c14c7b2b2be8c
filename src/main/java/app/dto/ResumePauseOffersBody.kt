package app.dto

import com.google.gson.annotations.SerializedName

/** Body of the call that pauses offers for a task, with the reason (code 0 when none is given). */
data class ResumePauseOffersBody(
    @SerializedName("TaskId") val taskId: Long,
    @SerializedName("Reason") val reason: String?,
    @SerializedName("ReasonCode") val reasonCode: Int
)
