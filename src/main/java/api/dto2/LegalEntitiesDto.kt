/*
 * Wraps one integer self-employed state code that Gson reads from the SelfEmployedState key.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
data class LegalEntitiesDto(
    @SerializedName("SelfEmployedState")
    val selfEmployedState: Int
) {
    override fun toString() = "LegalEntitiesDTO(selfEmployedState=$selfEmployedState)"
}
