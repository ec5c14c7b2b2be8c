/*
 * Gson model holding a tag, a title and a URL, each of which may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class EscrowTermsUrlDTO(
    @SerializedName("Tag")
    val tag: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Url")
    val url: String?,
)
