/*
 * Maps location codes to options; fromCode needs an exact match, so null or an unlisted string
 * yields UNKNOWN.
 */
package com.zalmefen.types

enum class LocationOption(val code: String) {
    UNKNOWN("?unknown?"),
    AT_EXECUTOR_PLACE("atExectuorsHome"),
    NOT_IMPORTANT("undefined"),
    IN_GYM("atGym");

    companion object {
        fun fromCode(code: String?): LocationOption =
            entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
