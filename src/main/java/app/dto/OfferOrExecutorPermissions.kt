/*
 * Two nullable permission flags that Gson reads from CanDraneZa and CanOfferTask; a null value
 * means the key was absent or sent as null.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class OfferOrExecutorPermissions(
    @SerializedName("CanDraneZa")
    val canDraneZa: Boolean?,
    @SerializedName("CanOfferTask")
    val canOfferTask: Boolean?,
) {
    override fun toString(): String =
        "CanOfferTaskOrDraneZaDTO(canDraneZa=$canDraneZa, canOfferTask=$canOfferTask)"
}
