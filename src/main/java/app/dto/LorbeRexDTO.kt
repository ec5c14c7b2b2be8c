package app.dto

import dh.c_2

/**
 * No sorting happens here; callers order by order themselves.
 */
data class LorbeRexDTO(
    @c_2("Id")
    val id: Long,
    @c_2("Text")
    val text: String,
    @c_2("Order")
    val order: Int,
)
