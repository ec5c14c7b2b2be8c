package app.mapping2

import app.form.dto.PaymentOptions
import app.forms.entities.PaymentOptionsEntity

/**
 * Only the later-payment flag is carried across to the entity.
 */
fun PaymentOptions.map(): PaymentOptionsEntity = PaymentOptionsEntity(
    isPaymentSelectedLater = isPaymentSelectedLater
)
