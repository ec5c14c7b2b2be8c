/*
 * Describes a task by its id, name and two Boolean flags, mapped from capitalized JSON keys.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * ExecutorInfo and OfferInfo stay null when their keys are absent or null.
 */
data class TaskInfo(

    @SerializedName("TaskId")
    val taskId: Int,

    @SerializedName("ExecutorInfo")
    val executorInfo: ExecutorInfo?,

    @SerializedName("OfferInfo")
    val offerInfo: OfferInfo?,

    @SerializedName("TaskName")
    val taskName: String,

    @SerializedName("IsB2B")
    val isB2B: Boolean,

    @SerializedName("IsSbr")
    val isSbr: Boolean
)
