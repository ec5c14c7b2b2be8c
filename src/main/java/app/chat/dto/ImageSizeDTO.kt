package app.chat.dto

import dh.c_2

/**
 * Both dimensions are non-null Ints, so there is no null case to handle.
 */
data class ImageSizeDTO(
    @c_2(value = "Height")
    val height: Int,
    @c_2(value = "Width")
    val width: Int
)
