/*
 * Mutable loading flag for the task map screen's state.
 */
package app.taskmap

data class TaskMapStateEntity(
    var isLoading: Boolean
)
