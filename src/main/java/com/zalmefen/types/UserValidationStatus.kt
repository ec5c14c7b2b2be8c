/*
 * Maps user validation statuses to integer codes, with a lookup that treats codes it does not know
 * as UNKNOWN.
 */
package com.zalmefen.types

enum class UserValidationStatus(val code: Int) {
    UNKNOWN         (code = 0),
    NOT_VALIDATED   (code = 2),
    VERIFIED_USER   (code = 3),
    NOT_PERMITTED   (code = 4);

    companion object {
        /**
         * Code 1 has no entry, so fromValue(1) returns UNKNOWN, the same as fromValue(0).
         */
        fun fromValue(value: Int): UserValidationStatus =
                UserValidationStatus.values().firstOrNull { it.code == value }
                        ?: UserValidationStatus.UNKNOWN
    }
}
