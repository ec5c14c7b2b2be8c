/*
 * Assembles the packages price entity by mapping each limited and unlimited pack price, the
 * post-payment tariff and the optional trial with the sibling mappers. A null trial stays null,
 * and priceForBid is copied unchanged.
 */
package app.form.mapper

import api.dto3.PackagesPriceForTaskDTO
import app.entity.PackagesPriceForTaskEntity

fun PackagesPriceForTaskDTO.toStepModel() = PackagesPriceForTaskEntity(
    limitedPackPrice = limitedPackPrice.map { it.toApplicationModel() },
    unlimitedPackPrice = unlimitedPackPrice.map { it.toApplicationModel() },
    postPaymentTariff = postPaymentTariff.toControlModel(),
    trial = trial?.toRuleModel(),
    priceForBid = priceForBid
)
