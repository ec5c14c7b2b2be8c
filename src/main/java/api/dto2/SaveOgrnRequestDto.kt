/*
 * Request body that Gson writes as one string field under the lowercase key ogrn.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
data class SaveOgrnRequestDto(
    @SerializedName("ogrn")
    val ogrn: String
) {
    override fun toString(): String = "SaveOgrnRequestDTO(ogrn=$ogrn)"
}
