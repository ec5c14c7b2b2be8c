/*
 * Holds three nullable maps, for tasks, jobs and offers, each from string keys to integers.
 */
package app.task.entity

data class GetTasksStatisticEntity(
    val tasks: Map<String, Int>?,
    val jobs: Map<String, Int>?,
    val offers: Map<String, Int>?
)
