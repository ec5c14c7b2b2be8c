package api.dto4

import dh.c_2

/**
 * Holds only the content id; Long allows ids beyond the Int range.
 */
data class DeleteContentRequestDTO(
    @c_2("contentId") val contentId: Long,
)
