/*
 * Gson-mapped result of saving an offer; all three fields are nullable, including the nested
 * recharge data.
 */
package solutions

data class SaveOfferResponseDTO (
    @com.google.gson.annotations.SerializedName("OfferId")
    val offerId: Long?,
    @com.google.gson.annotations.SerializedName("ResultMessage")
    val resultMessage: String?,
    @com.google.gson.annotations.SerializedName("RechargeData")
    val rechargeData: RechargeDataDTO?
)
