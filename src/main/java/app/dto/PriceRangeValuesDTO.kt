package app.dto

import dh.c_2

/**
 * Either bound may be null independently of the other.
 */
data class PriceRangeValuesDTO(
    @c_2("Min")
    val min: Int?,
    @c_2("Max")
    val max: Int?,
)
