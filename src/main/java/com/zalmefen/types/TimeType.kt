/*
 * Maps kinds of time specification to codes 0 to 4.
 */
package com.zalmefen.types

enum class TimeType(val code: Int) {
    UNSPECIFIED (code = 0),
    BEGIN_TIME  (code = 1),
    END_TIME    (code = 2),
    BEGIN_AND_END_TIME  (code = 3),
    NOR_BEGIN_NOR_END   (code = 4);

    companion object {
        /**
         * Null or out-of-range codes, e.g. 7, give UNSPECIFIED.
         */
        fun findByCode(code: Int?) =
            values().firstOrNull { it.code == code } ?: UNSPECIFIED
    }
}
