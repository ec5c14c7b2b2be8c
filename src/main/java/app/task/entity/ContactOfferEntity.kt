package app.task.entity

/**
 * Contact offer.
 */
data class ContactOfferEntity(
    val id: Int,
    val creatorId: Int,
    val dateActual: Long?,
    val payedForOffer: Int?,
    val isSbr: Boolean,
    val isSelectedOffer: Boolean,
    val payForOfferType: Int,
    val totalPrice: Int?,
    val state: Int,
    val contactsRequestState: Int,
    val isCanRequestExecutorContact: Boolean,
    val statusCode: Int,
    val version: Int
)
