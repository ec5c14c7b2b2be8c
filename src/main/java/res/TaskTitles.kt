/*
 * Holds the my tasks row titles' string ids; res.Strings names the same nine resources as
 * totalTitle through canceledTitle, so editing a text changes both.
 */
package res

import com.zalmefen.R

/** Titles of the my tasks rows, by the tasks' status. */
object TaskTitles {
    val total = R.string.my_tasks_type_total
    val inProgress = R.string.my_tasks_type_in_progress
    val finished = R.string.my_tasks_type_finished
    val undone = R.string.my_tasks_type_undone
    val inCourt = R.string.my_tasks_type_in_court
    val opened = R.string.my_tasks_type_opened
    val archive = R.string.my_tasks_type_archive
    val drafts = R.string.my_tasks_type_drafts
    val canceled = R.string.my_tasks_type_canceled
}
