package resources

import com.zalmefen.R

/** Layout ids of the my tasks screen. */
object LayoutIds {
    val fragmentMyTasks = R.layout.fragment_my_tasks
    val fragmentTaskFilter = R.layout.fragment_task_filter
}
