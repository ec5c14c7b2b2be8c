package res

import com.zalmefen.R

/** Icons of the my tasks rows, by the tasks' status. */
object TaskIcons {
    val common = R.drawable.my_tasks_ic_common
    val inProgress = R.drawable.my_tasks_ic_in_progress
    val finished = R.drawable.my_tasks_ic_finished
    val warning = R.drawable.my_tasks_ic_warning
    val opened = R.drawable.my_tasks_ic_opened
}
