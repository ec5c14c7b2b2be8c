/*
 * Recharge details nested in a saved-offer response, mapped from JSON by Gson names.
 */
package solutions

data class RechargeDataDTO(
    @com.google.gson.annotations.SerializedName("ObjectType")
    val objectType: Int,
    @com.google.gson.annotations.SerializedName("ObjectId")
    val objectId: Long,
    @com.google.gson.annotations.SerializedName("Amount")
    val amount: Int
)
