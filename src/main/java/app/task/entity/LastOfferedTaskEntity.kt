/*
 * Holds a task's id, name and category id, none of them nullable.
 */
package app.task.entity

data class LastOfferedTask(
    val id: Long,
    val name: String,
    val category: Long
)
