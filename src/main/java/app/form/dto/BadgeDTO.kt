package app.form.dto

import dh.c_2

/**
 * positionCode is a raw Int code; data is the only optional field.
 */
data class BadgeDTO(
    @c_2("Code")
    var code: String,
    @c_2("Title")
    var title: String,
    @c_2("Position")
    var positionCode: Int,
    @c_2("Data")
    var data: String?
)
