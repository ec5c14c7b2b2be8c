/*
 * Body of a cancel request that Gson maps to the JSON keys id and cancelReason; the reason may be
 * null.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class CancelTaskRequest2(
    @SerializedName("id") val taskId: Long,
    @SerializedName("cancelReason") val reason: String?
) {
    override fun toString(): String = "CancelTaskRequestDTO(taskId=$taskId, reason=$reason)"
}
