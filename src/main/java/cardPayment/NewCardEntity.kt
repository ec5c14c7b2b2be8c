/*
 * Mutable holder for a new card's order id, number and expiry month and year. Its equals, hashCode
 * and toString are written by hand and use all four fields, as a data class would.
 */
package cardPayment

class NewCardEntity(
    var orderId: Long?,
    var number: String,
    var expirationDateMonth: Int?,
    var expirationDateYear: Int?,
) {
    /**
     * Two instances are equal only when all four fields match; nulls are equal to nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewCardEntity) return false

        if (orderId != other.orderId) return false
        if (number != other.number) return false
        if (expirationDateMonth != other.expirationDateMonth) return false
        if (expirationDateYear != other.expirationDateYear) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier scheme. A null field contributes 0 through Kotlin's nullable
     * hashCode(). All fields are var, so an instance must not change while it sits in a hashed
     * collection.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + expirationDateMonth.hashCode()
        result = 31 * result + expirationDateYear.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewCardEntity(orderId=$orderId, number=$number, expirationDateMonth=$expirationDateMonth, expirationDateYear=$expirationDateYear)"
    }
}
