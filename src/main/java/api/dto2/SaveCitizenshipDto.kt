package api.dto2

import dh.c_2

data class SaveCitizenshipDto(
    @c_2("CitizenshipId")
    val citizenshipId: Long
) {
    /**
     * Single-field request whose label keeps the property name citizenshipId unchanged.
     */
    override fun toString(): String = "SaveCitizenshipDTO(citizenshipId=$citizenshipId)"
}
