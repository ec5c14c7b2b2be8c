package api.dto3

import dh.c_2

/**
 * The field name "id" is lowercase, unlike the capitalised names elsewhere.
 */
data class CancelRecurrentForTariffRequestDTO(
        @c_2("id") val tariffId : Long
)
