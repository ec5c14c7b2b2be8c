package api.dto2

import dh.c_2

data class AvatarDto(
    @c_2("Id")
    val avatarId: Long,
    @c_2("IsPreset")
    val isPreset: Boolean
) {
    /**
     * Prints avatarId under the shorter label id.
     */
    override fun toString() = "AvatarDTO(id=$avatarId, isPreset=$isPreset)"
}
