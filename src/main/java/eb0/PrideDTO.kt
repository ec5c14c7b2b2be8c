/*
 * Gson model of profile counters for tasks, finished jobs, drafts and friends, all nullable Longs.
 */
package eb0

import com.google.gson.annotations.SerializedName
data class PrideDTO(
    @SerializedName("Tasks") val tasks: Long?,
    @SerializedName("JobsFinished") val jobsFinished: Long?,
    @SerializedName("Drafts") val drafts: Long?,
    @SerializedName("Friends") val friends: Long?
)
