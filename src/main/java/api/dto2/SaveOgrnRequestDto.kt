package api.dto2

import dh.c_2

/**
 * ogrn is held as a String, so leading zeros and digit count stay unchanged.
 */
data class SaveOgrnRequestDto(
    @c_2("ogrn")
    val ogrn: String
) {
    override fun toString(): String = "SaveOgrnRequestDTO(ogrn=$ogrn)"
}
