package api.dto3

import dh.c_2

/**
 * priceId is required here; activateTrialDefault sends no body at all.
 */
data class ActivateTrialRequestDTO(
    @c_2("PriceId")
    val priceId : Long
)
