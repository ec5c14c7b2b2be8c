/*
 * Groups the payment variants offered with an optional separate pay-for-contact price, and answers
 * lookups by variant kind.
 */
package qualeRix

class PaymentOptions(
    val paymentVariants: List<PaymentVariant>,
    val payForContact: PaymentVariant.PayForContact?
) {

    sealed class PaymentVariant {
        data class Bid(val offerPrice: Int, val balanceDeficit: Int) : PaymentVariant()
        data class Trial(val sizeTypeId: Long, val days: Int) : PaymentVariant()
        data class Base(val packages: List<CountPriceLine>) : PaymentVariant()
        data class Unlim(val packages: List<PeriodPriceLine>) : PaymentVariant()
        data class PayForContact(val payForContactPrice: Int) : PaymentVariant()
    }

    /**
     * Returns the first Base in list order, or null when there is none. Later duplicates are
     * ignored.
     */
    fun findBasePackage() = paymentVariants.filterIsInstance<PaymentVariant.Base>().firstOrNull()

    fun findBid() = paymentVariants.filterIsInstance<PaymentVariant.Bid>().firstOrNull()

    fun findTrial() = paymentVariants.filterIsInstance<PaymentVariant.Trial>().firstOrNull()

    fun findUnlimited() = paymentVariants.filterIsInstance<PaymentVariant.Unlim>().firstOrNull()

    /**
     * The size check comes first, so an empty list gives false instead of single() throwing. A
     * list of Bid plus Trial also gives false.
     */
    fun isBidOnly(): Boolean = paymentVariants.size == 1 && paymentVariants.single() is PaymentVariant.Bid

    fun isTrialOnly(): Boolean = paymentVariants.size == 1 && paymentVariants.single() is PaymentVariant.Trial
}
