package app.dto

import dh.c_2

data class TaskTag(
    @c_2("Text") val text: String,
    @c_2("Color") val color: String
) {
    /**
     * Printed as TaskTagsDTO; color stays an unparsed String.
     */
    override fun toString(): String = "TaskTagsDTO(text=$text, color=$color)"
}
