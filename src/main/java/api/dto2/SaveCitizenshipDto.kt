/*
 * Request body that Gson writes as a single CitizenshipId number taken from the Long field.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
data class SaveCitizenshipDto(
    @SerializedName("CitizenshipId")
    val citizenshipId: Long
) {
    override fun toString(): String = "SaveCitizenshipDTO(citizenshipId=$citizenshipId)"
}
