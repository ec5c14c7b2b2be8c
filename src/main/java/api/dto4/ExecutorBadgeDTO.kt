package api.dto4

import dh.c_2

/**
 * Only action is nullable; code, title and description must always be present.
 */
data class ExecutorBadgeDTO(
    @c_2("Code") val code: String,
    @c_2("Title") val title: String,
    @c_2("Description") val description: String,
    @c_2("Action") val action: ExecutorBadgeAction?,
)
