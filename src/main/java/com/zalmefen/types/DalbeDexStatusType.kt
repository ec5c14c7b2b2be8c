/*
 * Integer status codes 0, 1 and 4 map to entries; any other code, such as 2, yields UNKNOWN.
 */
package com.zalmefen.types

enum class DalbeDexStatusType(val code: Int) {
    UNKNOWN(0),
    VALIDATED(1),
    IN_PROGRESS(4);

    companion object {
        fun fromCode(code: Int): DalbeDexStatusType =
            entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
