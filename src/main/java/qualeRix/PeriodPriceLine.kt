/*
 * Per-period counterpart of CountPriceLine. It has no offer count or absolute discount, and it
 * gives the price per day rather than per bid. It has ten properties, each with a private setter
 * and no constructor arguments, so outside code only reads them. Value equality, hashing and
 * printing are written by hand over all ten.
 */
package qualeRix

class PeriodPriceLine {
    var sizeTypeId: Long = 0
        private set
    var cityId: Long = 0
        private set
    var periodDays = 0
        private set
    var priceBeforeDiscount = 0
        private set
    var priceAfterDiscount = 0
        private set
    var pricePerDayMinusDiscount = 0
        private set
    var discountPercent = 0
        private set
    var isBestSeller = false
        private set
    var subcategoryId: Long? = null
        private set
    var categoryId: Long? = null
        private set

    /**
     * The type check only admits PeriodPriceLine, so a CountPriceLine with matching values is
     * never equal. The nullable ids compare with equals, so two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeriodPriceLine) return false

        if (sizeTypeId != other.sizeTypeId) return false
        if (cityId != other.cityId) return false
        if (periodDays != other.periodDays) return false
        if (priceBeforeDiscount != other.priceBeforeDiscount) return false
        if (priceAfterDiscount != other.priceAfterDiscount) return false
        if (pricePerDayMinusDiscount != other.pricePerDayMinusDiscount) return false
        if (discountPercent != other.discountPercent) return false
        if (isBestSeller != other.isBestSeller) return false
        if (subcategoryId != other.subcategoryId) return false
        if (categoryId != other.categoryId) return false

        return true
    }

    /**
     * Follows the same fold as CountPriceLine, with two fewer fields. An all-default line still
     * reaches 1237 at isBestSeller, then 38347, then 1188757, the same hash as a default
     * CountPriceLine, although equals keeps them apart.
     */
    override fun hashCode(): Int {
        var result = sizeTypeId.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + periodDays
        result = 31 * result + priceBeforeDiscount
        result = 31 * result + priceAfterDiscount
        result = 31 * result + pricePerDayMinusDiscount
        result = 31 * result + discountPercent
        result = 31 * result + isBestSeller.hashCode()
        result = 31 * result + (subcategoryId?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        return result
    }

    /**
     * The flag prints under the label bestSeller although the property is isBestSeller, so text
     * matching on this output must use that label.
     */
    override fun toString(): String {
        return "PeriodPriceLine(sizeTypeId=$sizeTypeId, cityId=$cityId, periodDays=$periodDays, " +
            "priceBeforeDiscount=$priceBeforeDiscount, priceAfterDiscount=$priceAfterDiscount, " +
            "pricePerDayMinusDiscount=$pricePerDayMinusDiscount, discountPercent=$discountPercent, " +
            "bestSeller=$isBestSeller, subcategoryId=$subcategoryId, categoryId=$categoryId)"
    }
}
