package api.dto2

import dh.c_2

data class BadgeDto(
    @c_2("Code")
    val code: String,
    @c_2("Title")
    val title: String,
    @c_2("Position")
    val position: Int,
    @c_2("Data")
    val data: String?
) {
    /**
     * Prints position under the label positionCode. A missing data value prints as null.
     */
    override fun toString() =
        "BadgeDTO(code=$code, title=$title, positionCode=$position, data=$data)"
}
