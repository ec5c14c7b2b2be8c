/*
 * A task category with its id, display name and subcategories.
 */
package tasks.filter.model

data class TaskCategory(
    val id: Long,
    val name: String,
    val subcategories: List<TaskSubcategory>
)
