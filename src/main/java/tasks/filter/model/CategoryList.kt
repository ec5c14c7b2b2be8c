/*
 * Holds task categories and finds one by id, or returns null if none matches.
 */
package tasks.filter.model

data class CategoryList(
    val categories: List<TaskCategory>
) {
    fun findCategoryById(categoryId: Long): TaskCategory? =
        categories.find { it.id == categoryId }
}
