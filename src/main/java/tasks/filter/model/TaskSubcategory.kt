/*
 * A task subcategory identified by id, with a display name.
 */
package tasks.filter.model

data class TaskSubcategory(
    val id: Long,
    val name: String
)
