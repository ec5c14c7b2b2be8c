package app.dto

import com.google.gson.annotations.SerializedName

/** A page of tasks similar to a given one. */
data class SimilarTasksResult(
    @SerializedName("SimilarTasks") val similarTasks: List<SimilarTaskDTO>
)
