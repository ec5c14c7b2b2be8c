package app.dto

import dh.c_2

/**
 * Both flags are nullable, so null is a third state beside false.
 */
data class OfferOrExecutorPermissions(
    @c_2("CanDraneZa")
    val canDraneZa: Boolean?,
    @c_2("CanOfferTask")
    val canOfferTask: Boolean?,
) {
    override fun toString(): String =
        "CanOfferTaskOrDraneZaDTO(canDraneZa=$canDraneZa, canOfferTask=$canOfferTask)"
}
