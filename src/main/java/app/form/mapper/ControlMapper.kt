package app.form.mapper

import api.dto3.PostPaymentTariff
import app.entity.PostPaymentTariffEntity

/**
 * Straight copy of the tariff fields, with no values derived or checked.
 */
fun PostPaymentTariff.toControlModel() = PostPaymentTariffEntity(
    priceForContact = priceForContact,
    enable = enable,
    offerCountLimit = offerCountLimit,
    offerCountRemain = offerCountRemain,
    balanceDeficit = balanceDeficit
)
