/*
 * Copies the payment code, message and order id from the bind-existing-card DTO into its entity.
 */
package app.form.mapper

import api.dto3.BindExistingCardDTO
import app.entity.BindExistingCardEntity

fun BindExistingCardDTO.toTokenModel() = BindExistingCardEntity(
    paymentCode = paymentCode,
    message = message,
    orderId = orderId
)
