package app.chat.dto

import dh.c_2

/**
 * url is nullable, while type, offset and length are always present Ints.
 */
data class Entity(
    @c_2(value = "Type")
    val type: Int,
    @c_2(value = "Offset")
    val offset: Int,
    @c_2(value = "Length")
    val length: Int,
    @c_2(value = "Url")
    val url: String?
)
