/*
 * Holds one price entry keyed by size type, city, pack period and offer count. It carries prices,
 * discount figures, a best-seller flag and optional category ids. Every property has a private
 * setter and the constructor takes no arguments, so outside code can only read the values. equals,
 * hashCode and toString are written by hand over all twelve properties, giving data-class value
 * semantics.
 */
package qualeRix

class CountPriceLine {
    var sizeTypeId: Long = 0
        private set
    var cityId: Long = 0
        private set
    var packPeriodDays = 0
        private set
    var offersCount = 0
        private set
    var priceBeforeDiscount = 0
        private set
    var priceAfterDiscount = 0
        private set
    var discount = 0
        private set
    var pricePerBidMinusDiscount = 0
        private set
    var discountPercent = 0
        private set
    var bestSeller = false
        private set
    var subcategoryId: Long? = null
        private set
    var categoryId: Long? = null
        private set

    /**
     * Compares the same twelve properties that hashCode folds in, so equal lines always hash
     * alike. For the nullable ids, != uses equals, so two nulls match and null never matches a
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountPriceLine) return false

        if (sizeTypeId != other.sizeTypeId) return false
        if (cityId != other.cityId) return false
        if (packPeriodDays != other.packPeriodDays) return false
        if (offersCount != other.offersCount) return false
        if (priceBeforeDiscount != other.priceBeforeDiscount) return false
        if (priceAfterDiscount != other.priceAfterDiscount) return false
        if (discount != other.discount) return false
        if (pricePerBidMinusDiscount != other.pricePerBidMinusDiscount) return false
        if (discountPercent != other.discountPercent) return false
        if (bestSeller != other.bestSeller) return false
        if (subcategoryId != other.subcategoryId) return false
        if (categoryId != other.categoryId) return false

        return true
    }

    /**
     * Uses a 31-multiplier fold in Int arithmetic that wraps on overflow. Long and Boolean fields
     * go through hashCode, Int fields are added directly, and a null id counts as 0. Example with
     * all defaults: the sum stays 0 until bestSeller, where false adds 1237. Then 31 times 1237
     * gives 38347, and 31 times 38347 gives 1188757. A null id and an id of 0L hash alike, but
     * equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = sizeTypeId.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + packPeriodDays
        result = 31 * result + offersCount
        result = 31 * result + priceBeforeDiscount
        result = 31 * result + priceAfterDiscount
        result = 31 * result + discount
        result = 31 * result + pricePerBidMinusDiscount
        result = 31 * result + discountPercent
        result = 31 * result + bestSeller.hashCode()
        result = 31 * result + (subcategoryId?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property under its own name, in declaration order.
     */
    override fun toString(): String {
        return "CountPriceLine(sizeTypeId=$sizeTypeId, cityId=$cityId, packPeriodDays=$packPeriodDays, " +
            "offersCount=$offersCount, priceBeforeDiscount=$priceBeforeDiscount, " +
            "priceAfterDiscount=$priceAfterDiscount, discount=$discount, " +
            "pricePerBidMinusDiscount=$pricePerBidMinusDiscount, discountPercent=$discountPercent, " +
            "bestSeller=$bestSeller, subcategoryId=$subcategoryId, categoryId=$categoryId)"
    }
}
