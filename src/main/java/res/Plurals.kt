package res

import com.zalmefen.R

/** Plurals of the my tasks executor page. */
object Plurals {
    val executorTasksCount = R.plurals.executor_tasks_count
    val tasksCount = R.plurals.customer_tasks_list_task_description
    // wizard-ixsara: the wizard header's executors count.
    val executors = R.plurals.wizard_ixsara_executors
    val executorsCount = R.plurals.wizard_ixsara_executors_count
}
