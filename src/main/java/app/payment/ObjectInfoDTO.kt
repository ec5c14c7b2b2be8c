/*
 * Gson model holding an optional list of string elements.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class ObjectInfoDTO(
    @SerializedName("Elements")
    var elements: List<String>? = null
)
