package app.tokens

import com.google.gson.annotations.SerializedName

/** The address of the profile deletion page. */
data class DeleteProfileUrlDTO(
    @SerializedName("Url")
    val url: String,
)
