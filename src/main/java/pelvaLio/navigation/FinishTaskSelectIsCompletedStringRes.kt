package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

/** The texts of the "is the task done" dialog, by the names its presenter uses. */
object FinishTaskSelectIsCompletedStringRes {
    val TEXT_DIALOG_COMMON_DESCRIPTION: Int = R.string.finish_task_description_unknown
    val TEXT_DIALOG_COMPLETED_TASK: Int = R.string.finish_task_description_completed
    val TEXT_DIALOG_UNCOMPLETED_TASK: Int = R.string.finish_task_description_uncompleted
}
