package app.offer.model2

/**
 * Result of saving an offer, with nullable id, message and recharge data.
 */
data class SaveOfferEntity(
    val offerId: Long?,
    val resultMessage: String?,
    val rechargeData: RechargeDataEntity?
) {
    data class RechargeDataEntity(
        val objectType: Int,
        val objectId: Long,
        val amount: Int
    )
}
