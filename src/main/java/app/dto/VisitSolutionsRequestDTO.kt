package app.dto

import dh.c_2

/**
 * The annotation string is "id", not the property name taskId.
 */
data class VisitSolutionsRequestDTO(
    @c_2("id")
    val taskId: Long
)
