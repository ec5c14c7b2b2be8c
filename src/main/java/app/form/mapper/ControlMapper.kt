/*
 * Copies the post-payment tariff fields unchanged into the entity: contact price, enabled flag,
 * offer limits and balance deficit. StepMapper calls it.
 */
package app.form.mapper

import api.dto3.PostPaymentTariffDTO
import app.entity.PostPaymentTariffEntity

fun PostPaymentTariffDTO.toControlModel() = PostPaymentTariffEntity(
    priceForContact = priceForContact,
    enable = enable,
    offerCountLimit = offerCountLimit,
    offerCountRemain = offerCountRemain,
    balanceDeficit = balanceDeficit
)
