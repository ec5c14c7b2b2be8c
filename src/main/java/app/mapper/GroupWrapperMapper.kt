/*
 * Builds the payment config by copying the minimal recharge amount and converting Google Pay
 * through mapChoice.
 */
package app.mapper

import api.dto.PaymentConfigDTO
import app.config.PaymentConfigEntity

fun PaymentConfigDTO.mapGroupWrapper(): PaymentConfigEntity {
    return PaymentConfigEntity(
        minimalRechargeAmount = this.minimalRechargeAmount,
        googlePay = this.googlePay.mapChoice(),
    )
}
