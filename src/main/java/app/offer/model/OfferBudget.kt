/*
 * Holds an offer's cost, bonus count, name and optional price range, and derives totalCost from
 * them once; equality and hash cover the four constructor values only.
 */
package app.offer.model

class OfferBudget(
    private val cost: Int,
    val bonusCount: Int,
    private val budgetName: String,
    val offerPriceRange: OfferPriceRange?
) {
    /**
     * Computed at construction, e.g. cost 500 and bonusCount 100 give 600; it is left out of
     * equals because it follows from those two values.
     */
    val totalCost = cost + bonusCount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferBudget) return false
        if (cost != other.cost) return false
        if (bonusCount != other.bonusCount) return false
        if (budgetName != other.budgetName) return false
        if (offerPriceRange != other.offerPriceRange) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cost
        result = 31 * result + bonusCount
        result = 31 * result + budgetName.hashCode()
        result = 31 * result + (offerPriceRange?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferBudget(cost=$cost, bonusCount=$bonusCount, budgetName=$budgetName, offerPriceRange=$offerPriceRange)"
    }
}
