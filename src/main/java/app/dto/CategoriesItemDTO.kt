package app.dto

import dh.c_2

/**
 * Properties are mutable. The price and range fields are nullable, while id, text and code are
 * never null.
 */
data class CategoriesItemDTO(
    @c_2("Id")
    var id: Long,
    @c_2("MiddlePrice")
    var middlePrice: Int?,
    @c_2("MiddleRangeMax")
    var middleRangeMax: Int?,
    @c_2("Text")
    var text: String,
    @c_2("MaxPrice")
    var maxPrice: Int?,
    @c_2("Code")
    var code: String,
    @c_2("MinPrice")
    var minPrice: Int?,
    @c_2("MiddleRangeMin")
    var middleRangeMin: Int?,
)
