/*
 * Holds a card number with a nullable order id and expiry month and year, all mutable.
 */
package payment

data class NewCardEntity(
        var orderId: Long?,
        var number: String,
        var expirationDateMonth: Int?,
        var expirationDateYear: Int?
)
