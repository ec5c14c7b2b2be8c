/*
 * Builds the JSON body that Gson writes to act on a task, with an optional reason.
 */
package app.dto

import com.google.gson.annotations.SerializedName
/**
 * All fields are private, so only reflection-based serialization reads them.
 */
data class CloseTaskBodyDTO(
    @SerializedName("TaskId")
    private val taskId: Long,
    @SerializedName("Action")
    private val action: Int,
    @SerializedName("Reason")
    private val reason: String?,
)
