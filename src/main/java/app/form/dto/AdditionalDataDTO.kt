package app.form.dto

import dh.c_2

/**
 * Both parts are nullable and mutable, so either may be absent.
 */
data class AdditionalDataDTO(
    @c_2("ExecutorInfo")
    var executorInfo: ExecutorInfo?,
    @c_2("PaymentOptions")
    var paymentOptions: PaymentOptions?
)
