/*
 * Date range kinds with numeric codes; fromValue maps a code back to its constant.
 */
package com.zalmefen.ixsaRaImpl.types

enum class DateRangeType(val value: Long) {
    START_WORK_AT(0),
    FINISH_WORK_AT(1),
    RANGE(2);

    companion object {
        /**
         * An unknown code falls back to START_WORK_AT, so 5 yields START_WORK_AT instead of
         * throwing.
         */
        fun fromValue(value: Long): DateRangeType {
            return DateRangeType.values()
                .firstOrNull { type -> type.value == value }
                ?: START_WORK_AT
        }
    }
}
