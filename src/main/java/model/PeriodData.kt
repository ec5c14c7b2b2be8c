package model

/**
 * The task's period: dates are epoch milliseconds, 0 means unset.
 */
data class PeriodData(
    var startDate: Long,
    var isStartDateChangedByUser: Boolean,
    var endDate: Long,
    var isEndDateChangedByUser: Boolean
)
