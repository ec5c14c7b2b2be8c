/*
 * Holds a nullable total price, a legal notice, an offer with its own price, version and optional
 * actuality date, and a bank card choice. The bank card choice is the only reassignable field: a
 * new card, no card, or a saved card identified by system, mask and id.
 */
package caldevo

data class CaldeVoEntity(
    val totalPrice: Int?,
    val legalNotice: String,
    var bankCard: BankCard,
    val offer: Offer,
) {
    sealed class BankCard {
        data object NewCard : BankCard()
        data object NoCard : BankCard()
        data class Card(
            val cardSystem: Int,
            val mask: String,
            val id: Long,
        ) : BankCard()
    }

    data class Offer(
        val totalPrice: Int,
        val description: String,
        val version: Int,
        val actualityDate: Long?,
    )
}
