/*
 * Immutable start-up values for a user. The nested offer details are optional and may be null.
 */
package telsaRia

data class InitInfo(
    val userId: Long,
    val userName: String,
    val avatarId: Long?,
    val isFirstCreation: Boolean,
    val openedFromOfferInTaskCardInfo: OpenedFromOfferInTaskCardInfo?
) {
    data class OpenedFromOfferInTaskCardInfo(
        val isCanRequestExecutorContact: Boolean,
        val offerId: Long
    )
}
