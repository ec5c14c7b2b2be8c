package api.dto3

import dh.c_2

/**
 * Binds a stored card, by uuid, to the object given by id and type.
 */
data class BindExistingCardRequestDTO(
    @c_2("Uuid") val cardUuid: String,
    @c_2("PayForObjectId") val payForObjectId: Long,
    @c_2("PayForObjectType") val payForObjectType: Int
)
