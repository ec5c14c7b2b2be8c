/*
 * Maps Sbr states to integer codes and offers lookups and checks on raw codes.
 */
package com.zalmefen.types

enum class SbrState(val code: Int) {
    UNKNOWN(code = -2),
    DISABLED (code = -1),
    ENABLED(code = 1);

    companion object {
        /**
         * Codes with no entry fall back to UNKNOWN (-2) rather than failing.
         */
        fun findByCode(code: Int) =
            values().firstOrNull { it.code == code } ?: UNKNOWN

        /**
         * True for any code except -1, including codes with no entry, such as 0.
         */
        fun isNotDisabled(code: Int) = code != DISABLED.code

        /**
         * Only code 1 counts as available; UNKNOWN and unmatched codes do not.
         */
        fun isAvailable(code: Int) = code == ENABLED.code
    }
}
