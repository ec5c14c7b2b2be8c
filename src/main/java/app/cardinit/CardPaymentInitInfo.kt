/*
 * Immutable data for the card payment setup screen; description and product type may be absent.
 */
package app.cardinit

data class CardPaymentInitInfo(
    val toolbar: String,
    val newCardTitle: String,
    val newCardDescription: String?,
    val additionalProductType: Int?
)
