/*
 * Holds the payment methods screen state. amount may be null, and amount and hasAmountError can
 * change after construction.
 */
package payment.methods

import app.payments.model.PaymentMethod2

data class PaymentMethodsEntity(
    val minAmount: Int,
    val showMinAmountHint: Boolean,
    var amount: Int?,

    val amountEnabled: Boolean,
    val paymentMethods: List<PaymentMethod2>,
    val hasTariffsButton: Boolean,

    var hasAmountError: Boolean,
    val hasDiscounts: Boolean,
    val discountPercent: Int
)
