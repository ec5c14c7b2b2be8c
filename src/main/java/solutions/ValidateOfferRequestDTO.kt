/*
 * Request body for solutions/validate, with serialized keys that mix lower camel case and Pascal
 * case.
 */
package solutions

data class ValidateOfferRequestDTO(
    @com.google.gson.annotations.SerializedName("taskId")
    val taskId: Long,
    @com.google.gson.annotations.SerializedName("id")
    val id: Long?,
    @com.google.gson.annotations.SerializedName("description")
    val description: String,
    @com.google.gson.annotations.SerializedName("price")
    val proposalPrice: Int?,
    @com.google.gson.annotations.SerializedName("IsSbr")
    val isSbr: Boolean,
    @com.google.gson.annotations.SerializedName("ExecutorCardId")
    val executorCardId: Long?,
    @com.google.gson.annotations.SerializedName("PaymentType")
    val paymentType: Long?,
    @com.google.gson.annotations.SerializedName("AgreeCalreRen")
    val isAgreeCalreRen: Boolean?,
    @com.google.gson.annotations.SerializedName("Notify")
    val sendNotificationOnAnotherExecutorIsChosen: Boolean
)
