package app.resources2

import com.zalmefen.R

/** Layouts of the my tasks executor page's rows. */
object Layouts {
    val TASK_ITEM = R.layout.my_tasks_task_item
}
