/*
 * Converts a payment DTO into a PaymentMethodEntity. Status fields come from the selected order
 * method, and the selected images of both method lists become comma-joined strings.
 */
package com.zalmefen.network.domain.money.mappers

import moneyEntities.PaymentMethodEntity
import paymentDto.PaymentMethodsDto

fun PaymentMethodsDto.Payment.mapToEntity(): PaymentMethodEntity {
    // first throws NoSuchElementException when no order method is selected. If several are
    // selected, the earliest one wins.
    val selectedPaymentMethod = orderPaymentMethods.first { it.isSelected }
    return PaymentMethodEntity(
        orderPaymentImages = orderPaymentMethods.formatElements(),
        completePaymentImages = completePaymentMethods.formatElements(),
        accountNumber = accountNumber,
        status = selectedPaymentMethod.status,
        statusName = selectedPaymentMethod.statusCode,
        paymentMethodId = selectedPaymentMethod.paymentMethodId.orEmpty()
    )
}

private fun List<PaymentMethodsDto.Method>?.formatElements(): String {
    if (this == null) {
        return ""
    }
    // Example: with images a, b and c where only a and c are selected, the result is "a,c". A null
    // list gives an empty string.
    return this.filter { it.isSelected }
        .joinToString(separator = ",") { it.image }
}
