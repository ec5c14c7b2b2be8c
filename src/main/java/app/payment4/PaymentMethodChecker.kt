/*
 * Reports an unset payment type only when system code 12, method 0 and an empty type code all
 * occur together.
 */
package app.payment4

object PaymentMethodChecker {
    fun isUnsetPaymentType(paymentSystemCode: Int, paymentTypeCode: String, paymentMethod: Int): Boolean = paymentSystemCode == 12 && paymentMethod == 0 && paymentTypeCode.isEmpty()
}
