package api.dto2

import dh.c_2

data class SaveIxtaRoRequestDto(
    @c_2("ExecutorAbout")
    val executorAbout: String
) {
    /**
     * Prints executorAbout under the label about, with the full text however long.
     */
    override fun toString() = "SaveIxtaRoRequestDTO(about=$executorAbout)"
}
