package app.unlimited

data class UnlimCartEntity(
    val selections: Map<Long, Set<Long>>, // key - category, value - subcategories
    val selectedCategoryId: Long?
) {
    /**
     * getValue throws NoSuchElementException when selections has no entry for categoryId.
     */
    fun getSelectedSubcategories(categoryId: Long): Set<Long> = selections.getValue(categoryId)
}
