package resources

import com.zalmefen.R

/** String ids of the my tasks screen. */
object StringIds {
    val myTasksTitle = R.string.my_tasks_title
}
