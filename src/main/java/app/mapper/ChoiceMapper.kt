/*
 * Copies the Google Pay gateway and gateway merchant id from the DTO into the payment entity.
 */
package app.mapper

import api.dto.GooglePayDTO
import app.config.PaymentConfigEntity

fun GooglePayDTO.mapChoice(): PaymentConfigEntity.GooglePayEntity {
    return PaymentConfigEntity.GooglePayEntity(
        gateway = this.gateway,
        gatewayMerchantId = this.gatewayMerchantId,
    )
}
