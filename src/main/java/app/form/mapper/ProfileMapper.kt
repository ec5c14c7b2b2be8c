/*
 * Copies the new card verification reply into its entity: message, payment code, order id,
 * threeDsData, and the success and failure URLs.
 */
package app.form.mapper

import api.dto3.NewCardVerificationDTO
import app.entity.NewCardVerificationEntity

fun NewCardVerificationDTO.toProfileModel() = NewCardVerificationEntity(
    message = message,
    paymentCode = paymentCode,
    orderId = orderId,
    threeDsData = threeDsData,
    successUrl = successUrl,
    failUrl = failUrl
)
