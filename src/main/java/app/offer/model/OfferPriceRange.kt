/*
 * Holds optional min and max prices, compared by value.
 */
package app.offer.model

class OfferPriceRange(
    val min: Int?,
    val max: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferPriceRange) return false

        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    override fun hashCode(): Int {
        // Null counts as 0, so (null, 5) and (0, 5) both hash to 5 yet stay unequal.
        var result = min ?: 0
        result = 31 * result + (max ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferPriceRangeValues(min=$min, max=$max)"
    }
}
