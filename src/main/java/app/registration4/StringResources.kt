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
    @JvmField val wheelsTitle = R.string.edit_task_wheels_title
    @JvmField val wheelsCountTitle = R.string.edit_task_wheels_count
    @JvmField val wheelsDiscsTitle = R.string.edit_task_wheels_discs
    @JvmField val wheelsRadiusTitle = R.string.edit_task_wheels_radius
    @JvmField val unspecified = R.string.edit_task_unspecified
}
