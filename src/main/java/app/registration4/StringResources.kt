package app.registration4

import com.zalmefen.R

/**
 * Strings of the task editor's field pages.
 */
object StringResources {
    @JvmField val taskPeriodTitle = R.string.task_period_title
    @JvmField val startDateTitle = R.string.task_period_start_date
    @JvmField val endDateTitle = R.string.task_period_end_date
    @JvmField val invalidPeriodError = R.string.task_period_invalid
}
