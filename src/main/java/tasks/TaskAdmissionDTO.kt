package tasks

import com.google.gson.annotations.SerializedName

/** The answer to "may I take this task": yes or no, why not, and where to read more. */
data class TaskAdmissionDTO(
    @SerializedName("IsSatisfies") val isSatisfies: Boolean,
    @SerializedName("Message") val message: String?,
    @SerializedName("DetailsUrl") val detailsUrl: String?,
)
