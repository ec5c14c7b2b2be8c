package solutions

/**
 * Every field is nullable, so a response may carry any of them or none.
 */
data class SaveOfferResponseDTO (
    @dh.c_2("OfferId")
    val offerId: Long?,
    @dh.c_2("ResultMessage")
    val resultMessage: String?,
    @dh.c_2("RechargeData")
    val rechargeData: RechargeDataDTO?
)
