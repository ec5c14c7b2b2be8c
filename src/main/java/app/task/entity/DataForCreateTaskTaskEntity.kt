/*
 * Identifies a task to create; only taskGuid may be null here.
 */
package app.task.entity

data class DataForCreateTaskTaskEntity(
    val taskGuid: String?,
    val categoryCode: Long,
    val subcategoryId: Long,
    val name: String
)
