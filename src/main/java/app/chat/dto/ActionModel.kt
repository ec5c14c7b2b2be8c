package app.chat.dto

import dh.c_2

/**
 * link is nullable, so an action may carry only its type.
 */
data class ActionModel(
    @c_2(value = "Type")
    val type: Int,
    @c_2(value = "Link")
    val link: String?
)
