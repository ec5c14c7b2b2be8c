/*
 * Date range modes keyed by Long code, with fromValue turning a code back into a mode.
 */
package com.zalmefen.ixsaRaImpl.main.types

enum class DateRangeType(val value: Long) {
    START_WORK_AT(0),
    FINISH_WORK_AT(1),
    RANGE(2);

    companion object {
        // Unknown values fall back to START_WORK_AT
        fun fromValue(value: Long): DateRangeType {
            // Scans entries in order; for example, fromValue(2) gives RANGE, while 7 or -1 gives
            // START_WORK_AT.
            return entries.firstOrNull { it.value == value } ?: START_WORK_AT
        }
    }
}
