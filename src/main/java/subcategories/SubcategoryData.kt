/*
 * Holds a stored list of subcategories, each with its id and title.
 */
package subcategories

data class SubcategoryData(val subcategories: List<SubcategoryItem>) {

    data class SubcategoryItem(val subcategoryId: Long, val title: String)
}
