package api.dto2

import dh.c_2

/**
 * selfEmployedState has no default and is non-null, so it is always required.
 */
data class LegalEntitiesDto(
    @c_2("SelfEmployedState")
    val selfEmployedState: Int
) {
    override fun toString() = "LegalEntitiesDTO(selfEmployedState=$selfEmployedState)"
}
