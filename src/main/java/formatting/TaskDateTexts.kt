package formatting

/**
 * The task's date text as the task lists show it: its range, "from" or "until" alone.
 */
fun ClusterDetailsFormatter.formatDate(startTime: Long?, endTime: Long?): String =
    formatDateRange(startTime, endTime)

/**
 * The days left until the task's end, or its range when the end is unknown or passed.
 */
fun ClusterDetailsFormatter.formatRange(startTime: Long?, endTime: Long?, shouldUseWordAfterYear: Boolean): String =
    formatDateRange(startTime, endTime, countRemainingDays = true)
