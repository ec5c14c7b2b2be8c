package finishtask

/** The strings of the task finishing screens, by the names the screens use. */
object StringIds {
    val feedback_title: Int = R.string.feedback_title
    val feedback_title_task_accepted: Int = R.string.feedback_title_task_accepted
}
