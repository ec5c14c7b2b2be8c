/*
 * Callback that receives the id and title of a chosen category.
 */
package app.createtask

interface CategorySelectionListener {
    fun onCategorySelected(categoryId: Long, categoryTitle: String)
}
