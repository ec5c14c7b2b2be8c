package solutions

/**
 * The price is sent under the key "price" but held as proposalPrice; id stays null when there is
 * no existing offer.
 */
data class ValidateOfferRequestDTO(
    @dh.c_2("taskId")
    val taskId: Long,
    @dh.c_2("id")
    val id: Long?,
    @dh.c_2("description")
    val description: String,
    @dh.c_2("price")
    val proposalPrice: Int?,
    @dh.c_2("IsSbr")
    val isSbr: Boolean,
    @dh.c_2("ExecutorCardId")
    val executorCardId: Long?,
    @dh.c_2("PaymentType")
    val paymentType: Long?,
    @dh.c_2("AgreeCalreRen")
    val isAgreeCalreRen: Boolean?,
    @dh.c_2("Notify")
    val sendNotificationOnAnotherExecutorIsChosen: Boolean
)
