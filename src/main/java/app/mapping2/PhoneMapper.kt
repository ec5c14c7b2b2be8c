/*
 * Maps payment options DTO to entity, carrying over only isPaymentSelectedLater.
 */
package app.mapping2

import app.form.dto.PaymentOptionsDTO
import app.forms.entities.PaymentOptionsEntity

fun PaymentOptionsDTO.map(): PaymentOptionsEntity = PaymentOptionsEntity(
    isPaymentSelectedLater = isPaymentSelectedLater
)
