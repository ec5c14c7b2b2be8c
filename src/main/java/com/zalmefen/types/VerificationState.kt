/*
 * Maps user verification states to codes 0 through 11 and looks them up by code.
 */
package com.zalmefen.types

enum class VerificationState(val code: Int) {
    NONE                (code = 0),
    PENDING             (code = 1),
    VERIFIED            (code = 2),
    UNVERIFIED          (code = 3),
    TEST_STARTED        (code = 4),
    TEST_FAIL           (code = 5),
    REJECTED_BY_PHOTO   (code = 6),
    REJECTED_BY_AGE     (code = 7),
    VERIFIED_READ_ONLY  (code = 8),
    VERIFIED_PENDING    (code = 9),
    REGISTRATION        (code = 10),
    TEST_PENDING        (code = 11);

    companion object {
        /**
         * Any code without an entry, e.g. -1 or 12, yields NONE, the same result as code 0, so
         * callers cannot tell these cases apart.
         */
        fun findByCode(value: Int): VerificationState = values().firstOrNull { it.code == value }
                ?: VerificationState.NONE
    }
}
