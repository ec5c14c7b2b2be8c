/*
 * Gson maps the JSON keys Id and IsPreset onto an avatar id and a preset flag.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
data class AvatarDto(
    @SerializedName("Id")
    val avatarId: Long,
    @SerializedName("IsPreset")
    val isPreset: Boolean
) {
    override fun toString() = "AvatarDTO(id=$avatarId, isPreset=$isPreset)"
}
