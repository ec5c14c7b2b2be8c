package app.gallery.network

import com.google.gson.annotations.SerializedName

/** Body of the call that saves the link to the user's video about themselves. */
data class SaveVideoAboutUserLinkRequestDTO(
    @SerializedName("Url") val url: String
)
