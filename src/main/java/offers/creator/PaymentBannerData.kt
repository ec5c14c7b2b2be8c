package offers.creator

/**
 * The tasks whose payment banner the customer hid.
 */
data class PaymentBannerData(
    var taskIds: List<Long>
)
