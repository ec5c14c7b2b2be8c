/*
 * Cart mapping each category id to its selected subcategory ids, plus an optional selected
 * category.
 */
package app.unlimited

data class UnlimCartEntity(
    val selections: Map<Long, MutableSet<Long>>, // key - category, value - subcategories
    val selectedCategoryId: Long?
) {
    /**
     * Throws NoSuchElementException for an absent category and returns the stored mutable set
     * itself.
     */
    fun getSelectedSubcategories(categoryId: Long): MutableSet<Long> = selections.getValue(categoryId)
}
