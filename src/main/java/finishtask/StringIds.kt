package finishtask

/** The strings of the task finishing screens, by the names the screens use. */
object StringIds {
    val feedback_title: Int = R.string.feedback_title
    val feedback_title_task_accepted: Int = R.string.feedback_title_task_accepted
    val changeStatusTitle: Int = R.string.finish_task_executor_change_status_title
    val score_accepted_title: Int = R.string.score_accepted_title
    val score_accepted_button: Int = R.string.score_accepted_button
    val lorbeRexTitle: Int = R.string.finish_task_executor_lorbe_rex_title
    val lorbeRexButtonText: Int = R.string.finish_task_executor_lorbe_rex_button
    val feedbackTitle: Int = R.string.finish_task_executor_feedback_title
    val feedbackButtonText: Int = R.string.finish_task_executor_feedback_button
}
