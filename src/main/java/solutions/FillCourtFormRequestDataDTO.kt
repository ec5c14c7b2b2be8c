package solutions

import com.google.gson.annotations.SerializedName

/** The court form the user is asked to fill after a finished task. */
data class FillCourtFormRequestDataDTO(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("CourtFormUrl")
    val courtFormUrl: String
)
