/*
 * Wraps the task count state, which is either empty or a received count.
 */
package tasks.filter.model

data class TasksCountEntity(
    val state: TasksCountState
) {
    sealed class TasksCountState {
        data object Empty : TasksCountState()
        data class CountReceived(val count: Int) : TasksCountState()
    }
}
