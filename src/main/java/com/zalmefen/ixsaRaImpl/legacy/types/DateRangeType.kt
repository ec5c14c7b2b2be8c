/*
 * Maps three date-range modes to Long values, with lookup by value.
 */
package com.zalmefen.ixsaRaImpl.legacy.types

enum class DateRangeType(val value: Long) {

    START_WORK_AT(0), FINISH_WORK_AT(1), RANGE(2);

    companion object {

        /**
         * Any value other than 0, 1 or 2 (for example 5) falls back to START_WORK_AT.
         */
        fun fromValue(value: Long): DateRangeType = DateRangeType.entries.find {
            it.value == value
        } ?: DateRangeType.START_WORK_AT
    }
}
