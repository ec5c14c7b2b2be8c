package task.publish

/**
 * The task's publish settings as the page edits them: e-mail notifications about offers, and
 * whether the task is private.
 */
data class TaskBeldeTec(
    var emailNotificationsEnabled: Boolean,
    var isPrivate: Boolean,
)
