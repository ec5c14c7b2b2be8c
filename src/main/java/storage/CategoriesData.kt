package storage

/**
 * The stored categories: each one's id, name, API code and, for a category that is a link, its
 * page's location.
 */
data class CategoriesData(val categories: List<CategoryData>) {

    data class CategoryData(
        val id: Long,
        val text: String,
        val code: String,
        val location: String?,
    )
}
