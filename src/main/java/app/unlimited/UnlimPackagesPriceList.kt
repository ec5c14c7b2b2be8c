/*
 * Holds one city's unlimited-package prices as category lines and subcategory lines, each
 * identified by an id together with a day count. Each lookup scans its collection linearly and
 * returns the first match.
 */
package app.unlimited

data class UnlimPackagesPriceList(
        val cityId: Long?,
        val cityName: String?,
        val categoryPriceList: List<CategoryPriceLine>,
        val subcategoryPriceList: Set<SubcategoryPriceLine>
) {

    fun findCategoryPrice(
            categoryId: Long,
            daysCount: Int
    ): CategoryPriceLine? {
        // Returns null when no category line has this id and day count.
        return categoryPriceList.find {
            it.categoryId == categoryId && it.daysCount == daysCount
        }
    }

    fun findSubcategoryPrice(
            subcategoryId: Long,
            daysCount: Int
    ): SubcategoryPriceLine {
        // Unlike findCategoryPrice, first throws NoSuchElementException when nothing matches, so
        // callers must only ask for pairs that are present in the list.
        return subcategoryPriceList.first {
            it.subcategoryId == subcategoryId && it.daysCount == daysCount
        }
    }

    fun getSubcategoryIds(categoryId: Long): Set<Long> {
        // Takes the first category line with this id whatever its day count, and returns an empty
        // set when none exists.
        return categoryPriceList
                .find { it.categoryId == categoryId }
                ?.subcategoryIds
                ?: emptySet()
    }

    data class CategoryPriceLine(
            val categoryId: Long,
            val name: String,
            val daysCount: Int,
            val bonusDays: Int,
            val price: Int,
            val originPrice: Int,
            val priceByDay: Int,
            val isHit: Boolean,
            val sizeTypeId: Long,
            val subcategoryIds: Set<Long>,
            val activeTariffId: Long?
    )

    data class SubcategoryPriceLine(
            val categoryId: Long,
            val subcategoryId: Long,
            val name: String,
            val daysCount: Int,
            val bonusDays: Int,
            val price: Int,
            val originPrice: Int,
            val priceByDay: Int,
            val isHit: Boolean,
            val sizeTypeId: Long,
            val activeTariffId: Long?
    )
}
