package app.dto

import dh.c_2

/**
 * Both fields may be null, so a rating can lack position or title.
 */
data class RatingDTO(
    @c_2("PositionInCategory")
    val positionInCategory: Int?,
    @c_2("CategoryTitle")
    val categoryTitle: String?,
)
