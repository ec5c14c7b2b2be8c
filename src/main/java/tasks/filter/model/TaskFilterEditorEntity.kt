/*
 * Holds the task filter editor's state: place and coordinates, distance index, category
 * selections, minimum price and flag toggles. The nested types edit selections immutably through
 * copy.
 */
package tasks.filter.model

data class TaskFilterEditorEntity(
    val placeName: String,
    val latitude: Double,
    val longitude: Double,
    val isLocated: Boolean,
    val searchDistanceIndex: Int,
    val categoriesFilter: CategoriesFilter,
    val minPrice: Int?,
    val isSbrOnly: Boolean,
    val isB2BOnly: Boolean,
    val onlyVirtual: Boolean,
    val onlyVacancies: Boolean,
    val withoutOffersOnly: Boolean
) {

    data class CategoryFilter(
        val id: Long,
        val totalSubcategories: Int,
        val subcategoryIds: Set<Long>
    ) {
        /**
         * Compares counts only. It is true when 3 ids are chosen out of 3, and also for 0 of 0.
         */
        fun isAllSubcategoriesSelected(): Boolean =
            totalSubcategories == subcategoryIds.size
    }

    data class CategoriesFilter(
        val filterList: List<CategoryFilter>
    ) {
        fun clearAllSubcategories() = copy(
            filterList = filterList.map { it.copy(subcategoryIds = emptySet()) }
        )

        /**
         * Drops any entry with the same id and then appends the new one, so the replaced category
         * moves to the end of the list.
         */
        fun replaceCategory(categoryFilter: CategoryFilter) = copy(
            filterList = filterList.filter { it.id != categoryFilter.id } + categoryFilter
        )

        fun findCategoryById(categoryId: Long): CategoryFilter? =
            filterList.find { it.id == categoryId }


        /**
         * Returns true for an empty list, or when every entry has no selected subcategory ids.
         */
        fun hasNoSubcategories(): Boolean =
            filterList.all { categoryEntity -> categoryEntity.subcategoryIds.isEmpty() }
    }

    /**
     * Coordinates are compared with exact Double equality, so any tiny difference makes the filter
     * non-default. Category entries with empty selections still count as default.
     */
    fun isDefaultFilter(
        latitude: Double,
        longitude: Double,
        defaultSearchIndex: Int
    ): Boolean =
        this.latitude == latitude &&
                this.longitude == longitude &&
                this.searchDistanceIndex == defaultSearchIndex &&
                this.minPrice == null &&
                this.isSbrOnly.not() &&
                this.isB2BOnly.not() &&
                this.onlyVirtual.not() &&
                this.onlyVacancies.not() &&
                this.withoutOffersOnly.not() &&
                this.categoriesFilter.hasNoSubcategories()

}
