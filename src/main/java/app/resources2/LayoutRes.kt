package app.resources2

import com.zalmefen.R

/** Layouts of the my tasks customer page's rows. */
object LayoutRes {
    val TASK_ITEM = R.layout.my_tasks_task_item
    val ACTION_ITEM = R.layout.my_tasks_banner_item
}
