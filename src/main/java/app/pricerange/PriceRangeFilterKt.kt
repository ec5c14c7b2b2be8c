/*
 * Returns the ranges of the first matching set for a subcategory, or an empty list when none
 * matches.
 */
package app.pricerange

import app.pricing.ranges.PriceRangeSet

fun List<PriceRangeSet>.priceRangesFor(
    subcategoryId: Long,
    withPriceRangeId: Long?
): List<PriceRangeSet.PriceRange> {
    return firstOrNull { priceRange ->
        priceRange.subcategoryId == subcategoryId && matchesPriceRange(priceRange, withPriceRangeId)
    }?.ranges
        ?: emptyList()
}

private fun matchesPriceRange(priceRange: PriceRangeSet, withPriceRangeId: Long?): Boolean {
    // With an id, the active flag is ignored: for sets A (inactive, ids 1 and 2) and B (active),
    // id 2 gives A's ranges and null gives B's.
    if (withPriceRangeId != null) {
        return priceRange.ranges.any { it.id == withPriceRangeId }
    }
    return priceRange.isActive
}
